package rpcimpl;

/**
 * The load balancer a policy's tracking state belongs to.
 */
public class PolicyContext {
}
