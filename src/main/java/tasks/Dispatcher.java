package tasks;

/**
 * Something tasks are handed to; DispatcherImpl is the one kind.
 */
public interface Dispatcher {
}
