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

public class InvocationRetryPolicyHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();

    } 

    /**
     * Checks the TypeCode first, then read always raises MARSHAL.
     */
    public static  InvocationRetryPolicy extract(org.omg.CORBA.Any any) 
    {
        if(!any.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() 
    {
        return "IDL:iona.com/IT_CORBA/InvocationRetryPolicy:1.0";
    }

    /**
     * The Any is typed first, then write throws MARSHAL, so insert always fails after changing the
     * Any's type.
     */
    public static  void insert(org.omg.CORBA.Any any, InvocationRetryPolicy value) 
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    /**
     * Local instanceof check only; null gives null and any other object raises BAD_PARAM.
     */
    public static  InvocationRetryPolicy narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM 
    {
        if (obj instanceof InvocationRetryPolicy) {
            return (InvocationRetryPolicy)obj;
        } else {
            if(obj == null) {
                return null;
            } else {
                throw new org.omg.CORBA.BAD_PARAM();
            }
        }
    }
    
    /**
     * Policy references of this interface are not marshalled; always raises MARSHAL.
     */
    public static  InvocationRetryPolicy read(org.omg.CORBA.portable.InputStream istream) 
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    private static org.omg.CORBA.TypeCode _type;
    /**
     * Lazily cached interface TypeCode; concurrent first calls may each create one, and both are
     * equal.
     */
    public static  org.omg.CORBA.TypeCode type()
    {
        if(_type == null) 
            _type = _orb().create_interface_tc( id(), "InvocationRetryPolicy");

        return _type;
    }

    /**
     * Always raises MARSHAL; the holder's _write and insert depend on it and fail as well.
     */
    public static  void write(org.omg.CORBA.portable.OutputStream ostream, InvocationRetryPolicy value) 
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
