/*
 * Builds a Context whose resources use a given language: wrap copies the base configuration and
 * sets a locale built from the language code. It also makes that locale the process-wide default
 * LocaleList, then wraps the context returned by createConfigurationContext.
 */
package com.seldenor.login;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public class contextwrapper extends ContextWrapper {


    public contextwrapper(Context base) {
        super(base);
    }

    public static contextwrapper wrap(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale locale = new Locale(language);
        config.setLocale(locale);
        LocaleList list = new LocaleList(locale);
        LocaleList.setDefault(list);
        config.setLocales(list);
        context = context.createConfigurationContext(config);
        return new contextwrapper(context);
    }

}
