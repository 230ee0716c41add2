package com.gallerel.corba.IT_Binding;

/**
 * This interface represents the callback interface associated with
 * a ServerRequestData interface.  It allows users to return invocation control
 * to the ORB at intermediate stages of a request.
 *
 */
public interface ServerRequestCallback extends org.omg.CORBA.Object {
    /**
     * Reading extracts all operation parameters in the request
     *  (values, not references or exceptions) from the request stream.
     */
    public void read_inputs();

    /**
     * Write marshals the operation's return value, out parameters
     * and context into the reply stream.
     */
    public void write_outputs();

    /**
     * Complete sets the current invocation status to indicate no additional
     *  processing is required and no InboundInterceptors belonging to the operation
     *  context are to be invoked. The invoke continuation is complete.
     */
    public void complete();
}
