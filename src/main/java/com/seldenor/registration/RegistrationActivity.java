package com.seldenor.registration;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.search.SearchSelectList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;

/**
 * The registration host: its pages (1 the member's basics, 2 religion and location, 3 career and
 * about me, 4 mobile verification) take turns in the container, and a page's pick lists open in
 * the right drawer; a pick goes back to the page that opened the list.
 */
public class RegistrationActivity extends androidx.appcompat.app.AppCompatActivity implements SearchSelectList.SearchListInterface {

    /** Set once the new member's mobile number is verified. */
    public static boolean mobilenumberverifyed = false;

    public final BmApiInterface RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    private DrawerLayout drawer;
    private View rightMenu;
    private Fragment page;

    /** Orders pick-list items by their text. */
    public static class NameSorter implements Comparator<ArrayClass> {
        @Override
        public int compare(ArrayClass first, ArrayClass second) {
            return first.getValue().compareToIgnoreCase(second.getValue());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        drawer = findViewById(R.id.reg_drawer);
        rightMenu = findViewById(R.id.reg_right_menu_frame);
        if (savedInstanceState == null) {
            openFirstRegPage();
        } else {
            page = getSupportFragmentManager().findFragmentById(R.id.reg_container);
        }
    }

    public void openFirstRegPage() {
        LoadRegPage(1, new Bundle());
    }

    /** Shows registration page pageNo (1 to 4) with its arguments. */
    public void LoadRegPage(int pageNo, Bundle bundle) {
        switch (pageNo) {
            case 1:
                page = new RegistrationFirstfrag();
                break;
            case 2:
                page = new RegistrationSecondfrag();
                break;
            case 3:
                page = new RegistrationThirdfrag();
                break;
            default:
                page = new RegistrationVerifyfrag();
                break;
        }
        page.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.reg_container, page).commit();
    }

    /** Opens the pick list the page put in AppState (1 single pick; 2 multiple picks). */
    public void LoadRightFragment(int listType) {
        Config.getInstance().hideSoftKeyboard(this);
        Fragment list = listType == 2 ? new MultiSelectList() : new SearchSelectList();
        getSupportFragmentManager().beginTransaction().replace(R.id.reg_right_menu_frame, list).commit();
        drawer.openDrawer(rightMenu);
    }

    @Override
    public void getUserSelectedVal(ArrayClass userSelVal) {
        drawer.closeDrawer(rightMenu, true);
        if (page instanceof RegistrationSecondfrag) {
            ((RegistrationSecondfrag) page).FillSelectedVal_reg2(userSelVal);
        } else if (page instanceof RegistrationThirdfrag) {
            ((RegistrationThirdfrag) page).FillSelectedVal_reg3(userSelVal);
        }
    }

    /** The picks of a multiple-pick list (dosham). */
    public void getUserMultiSelectedVal(ArrayList<ChkBoxArrayClass> selected) {
        drawer.closeDrawer(rightMenu, true);
        if (page instanceof RegistrationSecondfrag) {
            ((RegistrationSecondfrag) page).FillUserMultiSelectVal(selected);
        }
    }

    @Override
    public void emptyselected() {
        drawer.closeDrawer(rightMenu, true);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
        TextView titleView = findViewById(R.id.reg_toolbar_title);
        titleView.setText(title);
    }

    /** A message with an OK button. */
    public void showCommonWarn(String message, int type) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Takes a field back from its error look and hides its error text. */
    public void clearError(EditText field, TextView errorText) {
        field.setBackgroundResource(R.drawable.reg_edittext_normal);
        errorText.setVisibility(View.GONE);
    }

    public void clearSpinnerError(Spinner spinner, TextView errorText) {
        spinner.setBackgroundResource(R.drawable.reg_spinner_normal);
        errorText.setVisibility(View.GONE);
    }

    public void clearRadioError(TextView errorText) {
        errorText.setVisibility(View.GONE);
    }

    /** The text of the item with key in list ("" when none has it). */
    public String FindKeyinArray(List<ArrayClass> list, int key) {
        if (list != null) {
            for (ArrayClass item : list) {
                if (item.getKey() == key) {
                    return item.getValue();
                }
            }
        }
        return "";
    }

    /** The texts of the items whose keys are picked, joined by ", ". */
    public String FindValuesinArray(List<ChkBoxArrayClass> list, List<Integer> keys) {
        StringBuilder joined = new StringBuilder();
        for (ChkBoxArrayClass item : list) {
            if (keys.contains(item.key)) {
                if (joined.length() > 0) {
                    joined.append(", ");
                }
                joined.append(item.Value);
            }
        }
        return joined.toString();
    }
}
