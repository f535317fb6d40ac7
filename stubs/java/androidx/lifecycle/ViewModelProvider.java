// Stand-in for androidx.lifecycle.ViewModelProvider: gets a view model from the owner's store,
// making it with the factory (by default the no-arg or Application constructor) the first time.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public static class AndroidViewModelFactory extends NewInstanceFactory {
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        public static AndroidViewModelFactory getInstance(Application application) {
            // Builds a new factory each call, unlike the library, which reuses one instance.
            return new AndroidViewModelFactory(application);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (application != null && AndroidViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), defaultFactory(owner));
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this(owner.getViewModelStore(), factory);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * Only the no-arg or Application constructor is supported, unlike the library, which uses the
     * owner's default factory, so SavedStateHandle constructors also work.
     */
    private static Factory defaultFactory(ViewModelStoreOwner owner) {
        Application app = null;
        if (owner instanceof android.app.Activity) {
            app = ((android.app.Activity) owner).getApplication();
        } else if (owner instanceof androidx.fragment.app.Fragment
                && ((androidx.fragment.app.Fragment) owner).getActivity() != null) {
            app = ((androidx.fragment.app.Fragment) owner).getActivity().getApplication();
        }
        return new AndroidViewModelFactory(app);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A class without a canonical name gives a key ending in null here, unlike the library,
        // which throws.
        return get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName(), modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel vm = store.get(key);
        if (modelClass.isInstance(vm)) return (T) vm;
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
