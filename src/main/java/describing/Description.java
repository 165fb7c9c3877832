package describing;

/**
 * Text a Describable writes itself into.
 */
public interface Description {
    /** Appends the description of value. */
    Description a(Describable value);

    /** Appends the text as is. */
    Description g(String text);

    /** Appends a value in its quoted or bracketed form. */
    Description h(Object value);

    /** Appends the described values, in parentheses, with the separator between them. */
    Description b(String separator, Iterable values);
}
