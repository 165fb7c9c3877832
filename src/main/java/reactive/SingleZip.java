/*
 * Holds the zipper function that combines the values of single sources; nothing else happens here.
 */
package reactive;

import functions.Function;

/**
 * Zips the values of single sources into one with the zipper.
 */
public final class SingleZip {
    public final Function zipper;

    public SingleZip(Function zipper) {
        this.zipper = zipper;
    }
}
