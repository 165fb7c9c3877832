package rpc;

/**
 * The point in time by which a call must finish.
 */
public final class Deadline {
}
