/*
 * Marshals InvocationRetryPolicyValue as a five-member CORBA struct: three unsigned-short counts,
 * then a TimeBase TimeT delay, then a float ratio. read, write and type() must list the members in
 * that same order, because the order is the wire format and extract checks Any type codes against
 * type(). type() is built once through the default ORB and then reused. Unlike the policy helpers,
 * this helper actually moves data.
 */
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

public class InvocationRetryPolicyValueHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();

    } 

    public static  InvocationRetryPolicyValue extract(org.omg.CORBA.Any any) 
    {
        // Type code equality takes in the repository id and members, so an Any holding a different
        // five-member struct, such as BindingEstablishmentPolicyValue, is rejected here before any
        // bytes are read.
        if(!any.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() 
    {
        return "IDL:iona.com/IT_CORBA/InvocationRetryPolicyValue:1.0";
    }

    public static  void insert(org.omg.CORBA.Any any, InvocationRetryPolicyValue value) 
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    public static  InvocationRetryPolicyValue read(org.omg.CORBA.portable.InputStream istream) 
    {
        InvocationRetryPolicyValue val = new InvocationRetryPolicyValue();
        // Unsigned wire values land in signed shorts: 65535 reads back as -1. write_ushort sends
        // the same bits out again, so round trips keep the value.
        val.max_retries =  istream.read_ushort();
        val.max_rebinds =  istream.read_ushort();
        val.max_forwards =  istream.read_ushort();
        val.initial_retry_delay = org.omg.TimeBase.TimeTHelper.read(istream);
        val.backoff_ratio =  istream.read_float();
        return val;
    }

    private static org.omg.CORBA.TypeCode _type;
    public static  org.omg.CORBA.TypeCode type()
    {
        // The member kinds here mirror the read and write order: ushort, ushort, ushort, TimeT,
        // float. Changing one side alone makes extract reject values or misread their bytes.
        if(_type == null) 
        {
            org.omg.CORBA.StructMember[] str_members = new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode tmp;

            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
            str_members[0] = new org.omg.CORBA.StructMember("max_retries", tmp, null);
            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
            str_members[1] = new org.omg.CORBA.StructMember("max_rebinds", tmp, null);
            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
            str_members[2] = new org.omg.CORBA.StructMember("max_forwards", tmp, null);
            tmp = org.omg.TimeBase.TimeTHelper.type();
            str_members[3] = new org.omg.CORBA.StructMember("initial_retry_delay", tmp, null);
            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_float);
            str_members[4] = new org.omg.CORBA.StructMember("backoff_ratio", tmp, null);
        
            _type = _orb().create_struct_tc(id(), "InvocationRetryPolicyValue", str_members);
        }

        return _type;
    }

    public static  void write(org.omg.CORBA.portable.OutputStream ostream, InvocationRetryPolicyValue value) 
    {
        // value must be non-null, since each field is read directly, and the stream receives the
        // members in exactly the order that read consumes them.
        ostream.write_ushort (value.max_retries);
        ostream.write_ushort (value.max_rebinds);
        ostream.write_ushort (value.max_forwards);
        org.omg.TimeBase.TimeTHelper.write(ostream, value.initial_retry_delay);
        ostream.write_float (value.backoff_ratio);
    }

}
