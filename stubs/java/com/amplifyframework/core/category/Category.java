// Stand-in for Amplify's Category: a feature group that plugins are configured for.
package com.amplifyframework.core.category;

public class Category {
    public boolean configured;
}
