// Stand-in for Firebase's LibraryVersionComponent: the extractor that reads a version fact from a value.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {

    private LibraryVersionComponent() {
    }

    public interface VersionExtractor<T> {
        String extract(T value);
    }
}
