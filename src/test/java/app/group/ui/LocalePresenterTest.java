/*
 * Checks how LocalePresenter turns the saved "save_language" value into a Locale and applies it to
 * the application's resources. The helper writes the value through AppPreferences, then gives a
 * new presenter a weak reference to the application as its context. The mapping is 0 for the
 * system locale, 1 English, 2 simplified Chinese, 3 traditional Chinese, and any other value, such
 * as 9, falls back to simplified Chinese.
 */
package app.group.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.chat.base.config.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalePresenterTest {
    private LocalePresenter presenter(int saved) {
        Application app = RuntimeEnvironment.getApplication();
        // AppPreferences must be initialised before getInstance is used; commit writes
        // synchronously, so the presenter reads the new value at once.
        AppPreferences.init(app);
        AppPreferences.getInstance().getPreferences().edit().putInt("save_language", saved).commit();
        LocalePresenter presenter = new LocalePresenter();
        presenter.contextRef = new WeakReference<>(app);
        return presenter;
    }

    @Test
    public void savedChoicePicksTheLocale() {
        assertEquals(LocalePresenter.getSystemLocale(), presenter(0).getLanguageLocale());
        assertEquals(Locale.ENGLISH, presenter(1).getLanguageLocale());
        assertEquals(Locale.SIMPLIFIED_CHINESE, presenter(2).getLanguageLocale());
        assertEquals(Locale.TRADITIONAL_CHINESE, presenter(3).getLanguageLocale());
        assertEquals(Locale.SIMPLIFIED_CHINESE, presenter(9).getLanguageLocale());
    }

    @Test
    public void withoutContextTheSystemLocaleIsUsed() {
        presenter(1);
        // A presenter with no contextRef ignores the saved English choice and reports the system
        // locale.
        assertEquals(LocalePresenter.getSystemLocale(), new LocalePresenter().getLanguageLocale());
    }

    @Test
    public void applyLanguageSetsItOnTheResources() {
        LocalePresenter presenter = presenter(3);
        // applyLanguage writes the chosen locale into the application's resource configuration,
        // where it becomes the first of the locales.
        presenter.applyLanguage();
        assertEquals(Locale.TRADITIONAL_CHINESE,
                RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        // A context that has been collected leaves the resources as they are.
        presenter.contextRef.clear();
        // Called only to show that a cleared reference causes no exception.
        presenter.applyLanguage();
    }
}
