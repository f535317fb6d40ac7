// Stand-in for androidx.fragment.app.FragmentActivity: hosts fragments through its FragmentManager,
// moving them in step with its own lifecycle and routing results of requests made by fragments.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends ComponentActivity {
    final FragmentManager fragments = new FragmentManager(this, null);
    private final List<Fragment> requestingFragments = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatchState(Fragment.CREATED);
    }

    // A layout's <fragment> or FragmentContainerView with android:name: the container view is made here
    // and the named fragment added into it at once.
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name) && !FragmentContainerView.class.getName().equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        // A <fragment> tag also yields a FragmentContainerView here, whereas the library puts the
        // fragment's own view in the tag's place.
        FragmentContainerView container = new FragmentContainerView(context, attrs);
        String className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (className == null) className = attrs.getAttributeValue(null, "class");
        if (className == null) return container;
        String tag = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
        fragment.onInflate(context, attrs, null);
        fragments.inflatedContainers.put(container.getId(), container);
        fragments.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        return container;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.executePendingTransactions();
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatchState(Fragment.INITIALIZING);
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) super.onBackPressed();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivity(intent, options);
            return;
        }
        int index = requestingFragments.indexOf(fragment);
        if (index < 0) {
            requestingFragments.add(fragment);
            index = requestingFragments.size() - 1;
        }
        // Bits of requestCode above the low 16 are dropped silently here; the library throws for a
        // request code that does not fit in 16 bits.
        startActivityForResult(intent, ((index + 1) << 16) | (requestCode & 0xffff), options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        int index = requestingFragments.indexOf(fragment);
        if (index < 0) {
            requestingFragments.add(fragment);
            index = requestingFragments.size() - 1;
        }
        requestPermissions(permissions, ((index + 1) << 16) | (requestCode & 0xffff));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Hidden fragments still add, prepare and handle menu items here; the library skips
            // the menu of a hidden fragment.
            if (f.hasOptionsMenu && f.isAdded()) {
                f.onCreateOptionsMenu(menu, getMenuInflater());
                show = true;
            }
        }
        return show;
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.hasOptionsMenu && f.isAdded()) f.onPrepareOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (super.onOptionsItemSelected(item)) return true;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.hasOptionsMenu && f.isAdded() && f.onOptionsItemSelected(item)) return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = fragmentFor(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = fragmentFor(requestCode);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private Fragment fragmentFor(int requestCode) {
        int index = (requestCode >> 16) - 1;
        return index >= 0 && index < requestingFragments.size() ? requestingFragments.get(index) : null;
    }
}
