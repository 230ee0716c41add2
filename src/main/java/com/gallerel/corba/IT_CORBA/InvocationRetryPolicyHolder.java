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

public final class InvocationRetryPolicyHolder implements org.omg.CORBA.portable.Streamable 
{
    /**
     * Holder for out and inout policy parameters; value may be null.
     */
    public InvocationRetryPolicy value;
    public InvocationRetryPolicyHolder() 
    {
    }
    
    public InvocationRetryPolicyHolder (InvocationRetryPolicy initial) 
    {
        value = initial;
    }

    /**
     * Always fails with MARSHAL because the helper cannot read interface values.
     */
    public void _read(org.omg.CORBA.portable.InputStream input) 
    {
        value = InvocationRetryPolicyHelper.read(input);
    }

    public org.omg.CORBA.TypeCode _type() 
    {
        return InvocationRetryPolicyHelper.type();
    }

    /**
     * Always fails with MARSHAL because the helper cannot write interface values.
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream) 
    {
        InvocationRetryPolicyHelper.write(ostream, value);
    }

}
