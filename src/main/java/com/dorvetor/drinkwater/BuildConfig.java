package com.dorvetor.drinkwater;

/**
 * Build constants that a Gradle build would generate; the Maven build keeps them here.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dorvetor.drinkwater";
}
