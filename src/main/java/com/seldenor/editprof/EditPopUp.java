/*
 * A popup activity whose text and buttons depend on the "popuptype" extra: 0 shows only OK, 1
 * shows a save alert built from "editcontent" with OK and Cancel, and 2 shows an HTML message
 * built from the "depcon" extras with only OK. A caller learns that OK was confirmed through a
 * static EditPopupResult callback registered with setEditPopResultCls; for type 1, OK calls
 * editPopupResult(1) and finishes, while other OK taps and Cancel just finish.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseExtendActivity;

import RetrofitBase.ThreadJsonAdapter;
import RetrofitBase.BinaryImageJsonAdapter;

public class EditPopUp extends BaseExtendActivity implements View.OnClickListener
{
    private int popuptype;
    private Intent intent;
    /**
     * Static, so the callback stays registered across popup instances until replaced, and keeps a
     * reference to whatever object was passed in.
     */
    private static com.seldenor.editprof.EditPopUp.EditPopupResult editPopupresult;

    public static  void  setEditPopResultCls(EditPopupResult editPopupResult) {
        editPopupresult = editPopupResult;
    }

    public interface EditPopupResult{
        void editPopupResult(int result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_popup_layout);
        TextView edit_info = (TextView) findViewById(R.id.edit_info);
        TextView edit_confirm = (TextView) findViewById(R.id.edit_confirm);
        // Lets links inside the confirm text respond to taps.
        edit_confirm.setMovementMethod(LinkMovementMethod.getInstance());
        TextView edit_ok = (TextView) findViewById(R.id.edit_ok);
        edit_ok.setOnClickListener(this);
        TextView edit_cancel = (TextView) findViewById(R.id.edit_cancel);
        edit_cancel.setOnClickListener(this);


        intent = getIntent();
        // A missing extra reads as 0, the OK-only popup.
        popuptype = intent.getIntExtra("popuptype",0);

        if(popuptype == 0)
        {
            edit_cancel.setVisibility(View.GONE);
        }
        else if(popuptype == 1)
        {
            edit_info.setText(String.format(getResources().getString(R.string.edit_pop_save_alert_title),intent.getStringExtra("editcontent")));
            edit_confirm.setText(getResources().getString(R.string.edit_pop_save_alert_content));
        }

        if(popuptype == 2)
        {
            String depcon1 = getIntent().getStringExtra("depcon1");
            String m1 = "To update your <B>";
            String m2 = "</B>";
            String m3 = "<B>";
            // The message is assembled from the depcon2, depcencon and depcon1 extras around bold
            // tags and set as HTML on edit_info.
            ThreadJsonAdapter.setHtmlText(BinaryImageJsonAdapter.concatFive(m1, getIntent().getStringExtra("depcon2"), m2, getIntent().getStringExtra("depcencon"), m3), depcon1, m2, edit_info);
            edit_cancel.setVisibility(View.GONE);
            edit_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) 
    {
        switch (view.getId())
        {
            case R.id.edit_ok: {
                // With type 1 and no registered callback, OK neither reports nor finishes, so the
                // popup stays open until Cancel or back.
                if (popuptype == 1) {
                    if (editPopupresult != null) {
                        editPopupresult.editPopupResult(1);
                        this.finish();
                    }

                } else {

                    this.finish();
                }
            }break;

            case R.id.edit_cancel:
                this.finish();
            break;
        }
    }
}
