/*
 * Keeps one shared factory, rebuilt when a different Application is passed, and creates view
 * models by reflection. A class without the expected public constructor therefore fails only when
 * it is first requested.
 */
package ed.thai.libcoremodel.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.manage.Injection;

/**
 * Creates every view model of the app through its (Application, DataRepository) constructor,
 * handing it the application and the shared repository.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private static volatile ViewModelFactory INSTANCE;
    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        // The outer check avoids locking once a factory for this application exists. The repeat
        // under the lock keeps two racing threads from both building one.
        if (INSTANCE == null || INSTANCE.mApplication != application) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null || INSTANCE.mApplication != application) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class, DataRepository.class)
                    .newInstance(mApplication, Injection.provideDataRepository());
        } catch (InvocationTargetException e) {
            // Rethrows what the constructor itself threw. Any other reflective failure, such as no
            // matching public constructor, becomes the IllegalArgumentException below.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
