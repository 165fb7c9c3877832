/*
 * An empty final class with no members, usable wherever a ViewHierarchyExceptionHandler.Truncater
 * is required.
 */
package androidx.test.espresso.base;

public final class a_2 implements ViewHierarchyExceptionHandler.Truncater {}
