/*
 * A factory interface: create() returns a new object on each call.
 */
package viewhooks;

/**
 * Makes a new object each time it is asked; cache.KeyPool fills itself through it.
 */
public interface ViewHook {

    Object create();
}
