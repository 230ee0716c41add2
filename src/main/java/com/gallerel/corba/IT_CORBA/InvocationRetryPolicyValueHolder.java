package com.gallerel.corba.IT_CORBA;

/**
 * Proprietary policy which controls retrying of failed invocations
 * by a client as well as automatic reinvocation of failed invocations
 * following received of certain exceptions. <p>
 *
 * When a failed invocation is retried,
 * various parameters control the interval of time before the first and
 * subsequent retries.  Automatic reinvocation is also controlled.
 * 
 **/

public final class InvocationRetryPolicyValueHolder implements org.omg.CORBA.portable.Streamable 
{
    /**
     * Holder for out and inout struct parameters; value is null until set or read.
     */
    public InvocationRetryPolicyValue value;
    public InvocationRetryPolicyValueHolder() 
    {
    }
    
    public InvocationRetryPolicyValueHolder (InvocationRetryPolicyValue initial) 
    {
        value = initial;
    }

    /**
     * Replaces value with a fresh struct from the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream input) 
    {
        value = InvocationRetryPolicyValueHelper.read(input);
    }

    public org.omg.CORBA.TypeCode _type() 
    {
        return InvocationRetryPolicyValueHelper.type();
    }

    /**
     * Writing while value is null raises NullPointerException in the helper.
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream) 
    {
        InvocationRetryPolicyValueHelper.write(ostream, value);
    }

}
