package tasks;

/**
 * A unit of work a Dispatcher runs.
 */
public interface Task extends Runnable {
}
