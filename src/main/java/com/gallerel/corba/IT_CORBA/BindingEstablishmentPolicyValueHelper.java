/*
 * Marshals BindingEstablishmentPolicyValue as a five-member CORBA struct. read, write and type()
 * each walk the members in the same order: relative_expiry, max_binding_iterations, max_forwards,
 * initial_iteration_delay, backoff_ratio. That order is the wire format, so any change must be
 * made in all three together. The two time members use the TimeBase TimeT type, an unsigned 64-bit
 * count held in a Java long.
 */
package com.gallerel.corba.IT_CORBA;

/**
 * This policy controls establishment of Bindings to objects.
 **/

public class BindingEstablishmentPolicyValueHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();

    } 

    public static  BindingEstablishmentPolicyValue extract(org.omg.CORBA.Any any) 
    {
        if(!any.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() 
    {
        return "IDL:iona.com/IT_CORBA/BindingEstablishmentPolicyValue:1.0";
    }

    public static  void insert(org.omg.CORBA.Any any, BindingEstablishmentPolicyValue value) 
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    /**
     * Each call builds a fresh instance and fills it strictly in wire order.
     */
    public static  BindingEstablishmentPolicyValue read(org.omg.CORBA.portable.InputStream istream) 
    {
        BindingEstablishmentPolicyValue val = new BindingEstablishmentPolicyValue();
        val.relative_expiry = org.omg.TimeBase.TimeTHelper.read(istream);
        // An unsigned short lands in a signed short: a wire value of 40000 becomes 40000 - 65536 =
        // -25536, and write_ushort later sends the same 16 bits back unchanged.
        val.max_binding_iterations =  istream.read_ushort();
        val.max_forwards =  istream.read_ushort();
        val.initial_iteration_delay = org.omg.TimeBase.TimeTHelper.read(istream);
        val.backoff_ratio =  istream.read_float();
        return val;
    }

    private static org.omg.CORBA.TypeCode _type;
    public static  org.omg.CORBA.TypeCode type()
    {
        // Built once, then cached in _type. extract compares an Any's type code against this
        // struct code, so the member names and kinds listed here must match read and write.
        if(_type == null) 
        {
            org.omg.CORBA.StructMember[] str_members = new org.omg.CORBA.StructMember[5];
            org.omg.CORBA.TypeCode tmp;

            tmp = org.omg.TimeBase.TimeTHelper.type();
            str_members[0] = new org.omg.CORBA.StructMember("relative_expiry", tmp, null);
            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
            str_members[1] = new org.omg.CORBA.StructMember("max_binding_iterations", tmp, null);
            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_ushort);
            str_members[2] = new org.omg.CORBA.StructMember("max_forwards", tmp, null);
            tmp = org.omg.TimeBase.TimeTHelper.type();
            str_members[3] = new org.omg.CORBA.StructMember("initial_iteration_delay", tmp, null);
            tmp = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_float);
            str_members[4] = new org.omg.CORBA.StructMember("backoff_ratio", tmp, null);
        
            _type = _orb().create_struct_tc(id(), "BindingEstablishmentPolicyValue", str_members);
        }

        return _type;
    }

    public static  void write(org.omg.CORBA.portable.OutputStream ostream, BindingEstablishmentPolicyValue value) 
    {
        org.omg.TimeBase.TimeTHelper.write(ostream, value.relative_expiry);
        ostream.write_ushort (value.max_binding_iterations);
        ostream.write_ushort (value.max_forwards);
        org.omg.TimeBase.TimeTHelper.write(ostream, value.initial_iteration_delay);
        ostream.write_float (value.backoff_ratio);
    }

}
