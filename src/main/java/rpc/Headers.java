package rpc;

/**
 * The same call metadata as common.Headers, under the rpc name.
 */
public class Headers extends common.Headers {
}
