package describing;

/**
 * Text a Describable writes itself into.
 */
public interface Description {
    /** Appends the description of value. */
    Description appendDescriptionOf(Describable value);

    /** Appends the text as is. */
    Description appendText(String text);

    /** Appends a value in its quoted or bracketed form. */
    Description appendValue(Object value);

    /** Appends the described values, in parentheses, with the separator between them. */
    Description appendList(String separator, Iterable values);
}
