// Stand-in for androidx.fragment.app.Fragment: a piece of UI hosted by a FragmentActivity through a
// FragmentManager, with its own lifecycle, view lifecycle, arguments, view model store and child fragments.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

@SuppressWarnings("unchecked")
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /**
     * Four states only: one create step here runs attach, create, view creation and
     * onActivityCreated together, which the library spreads over separate states.
     */
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    int containerId;
    String tag;
    boolean hidden;
    boolean removing;
    private final int contentLayoutId;
    private Bundle arguments;
    View view;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private ViewModelStore viewModelStore;

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        @Override public Lifecycle getLifecycle() { return registry; }
    }

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    // --- callbacks for subclasses ---

    public void onInflate(Context context, android.util.AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onAttach(Context context) {
        if (context instanceof android.app.Activity) onAttach((android.app.Activity) context);
    }

    @Deprecated
    public void onAttach(android.app.Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the library, where onActivityResult does nothing by default and launchers get
        // results through the activity's result registry, registered callbacks here hear results
        // only through this method, so an override that skips super silences them.
        Object[] registration = resultRegistrations.get(requestCode);
        if (registration != null) {
            ((androidx.activity.result.ActivityResultCallback<Object>) registration[1]).onActivityResult(
                    ((androidx.activity.result.contract.ActivityResultContract<?, ?>) registration[0]).parseResult(resultCode, data));
        }
    }

    // ---- activity results (androidx.activity.result): each registration gets its own request code ----
    private final java.util.Map<Integer, Object[]> resultRegistrations = new java.util.HashMap<>();
    private int nextResultRequestCode = 0x2000;

    public <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForActivityResult(
            final androidx.activity.result.contract.ActivityResultContract<I, O> contract,
            final androidx.activity.result.ActivityResultCallback<O> callback) {
        // There is no state check here, unlike the library, which throws when a fragment registers
        // for a result after it is created.
        final int requestCode = nextResultRequestCode++;
        resultRegistrations.put(requestCode, new Object[]{contract, callback});
        return new androidx.activity.result.ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(requireContext(), input), requestCode);
            }

            @Override
            public void unregister() {
                resultRegistrations.remove(requestCode);
            }
        };
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // --- options menu: a fragment that has one adds its items to the host's menu ---

    boolean hasOptionsMenu;

    public void setHasOptionsMenu(boolean hasMenu) {
        // Only the flag is stored; the library also invalidates the host's options menu when the
        // value changes on an added, shown fragment.
        hasOptionsMenu = hasMenu;
    }

    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(android.view.Menu menu) {
    }

    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return false;
    }

    // --- state ---

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return arguments;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return view;
    }

    public final int getId() {
        return containerId;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return host != null && !removing;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return fragmentManager;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host, this);
            childFragmentManager.dispatchState(state);
        }
        return childFragmentManager;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    // --- requests through the host ---

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivityFromFragment(this, intent, -1, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireActivity().startActivityFromFragment(this, intent, requestCode, options);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return host != null && host.shouldShowRequestPermissionRationale(permission);
    }

    // --- moves driven by the FragmentManager ---

    void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING: performCreate(); break;
                case CREATED: performStart(); break;
                default: performResume(); break;
            }
        }
        while (state > target) {
            switch (state) {
                case RESUMED: performPause(); break;
                case STARTED: performStop(); break;
                default: performDestroy(); break;
            }
        }
    }

    private void performCreate() {
        host = fragmentManager.host();
        onAttach((Context) host); // the Context form, as the library calls it (it hands on to onAttach(Activity))
        // Every callback gets a null saved state: this stub saves and restores no fragment state.
        onCreate(null);
        state = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        fragmentManager.fireCreated(this);
        ViewGroup container = containerId != 0 ? fragmentManager.findContainer(containerId) : null;
        // As in the library, the view's lifecycle owner exists while onCreateView runs (a fragment may
        // observe with it there) and is dropped when no view comes back.
        viewLifecycleOwner = new ViewLifecycleOwner();
        View created = onCreateView(inflaterForView(), container, null);
        if (created == null) viewLifecycleOwner = null;
        if (created != null) {
            view = created;
            if (container != null && created.getParent() == null) container.addView(created);
            if (hidden) created.setVisibility(View.GONE);
            onViewCreated(created, null);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        onActivityCreated(null);
        viewReady();
        if (childFragmentManager != null) childFragmentManager.dispatchState(CREATED);
    }

    private void performStart() {
        onStart();
        state = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        fragmentManager.fireStarted(this);
        if (childFragmentManager != null) childFragmentManager.dispatchState(STARTED);
    }

    private void performResume() {
        onResume();
        state = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        fragmentManager.fireResumed(this);
        if (childFragmentManager != null) childFragmentManager.dispatchState(RESUMED);
    }

    private void performPause() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(STARTED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        state = STARTED;
        onPause();
        fragmentManager.firePaused(this);
    }

    private void performStop() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        state = CREATED;
        onStop();
    }

    private void performDestroy() {
        if (childFragmentManager != null) childFragmentManager.dispatchState(INITIALIZING);
        if (view != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroyView();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            view = null;
            viewLifecycleOwner = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        state = INITIALIZING;
        onDestroy();
        onDetach();
        // The store is cleared at every destroy, unlike the library, which keeps it through a
        // configuration change.
        if (viewModelStore != null) viewModelStore.clear();
        viewModelStore = null;
        childFragmentManager = null;
        lifecycleRegistry = new LifecycleRegistry(this);
        host = null;
    }

    LayoutInflater inflaterForView() {
        return getLayoutInflater();
    }

    void viewReady() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (containerId != 0 ? " id=0x" + Integer.toHexString(containerId) : "")
                + (tag != null ? " tag=" + tag : "") + "}";
    }
}
