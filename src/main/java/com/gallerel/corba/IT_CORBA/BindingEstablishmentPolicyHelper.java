/*
 * Gives the BindingEstablishmentPolicy interface a cached CORBA type code and the standard Any,
 * stream and narrow entry points. type() builds the interface type code once through the default
 * ORB. extract and insert check or set that type code before calling read or write, which both
 * throw MARSHAL, so only the policy's value struct, not the policy itself, is marshalled.
 */
package com.gallerel.corba.IT_CORBA;

/**
 * This policy controls establishment of Bindings to objects.
 **/

public class BindingEstablishmentPolicyHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();

    } 

    public static  BindingEstablishmentPolicy extract(org.omg.CORBA.Any any) 
    {
        if(!any.type().equal(type()))
           throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");

        return read(any.create_input_stream());
    }

    public static String id() 
    {
        return "IDL:iona.com/IT_CORBA/BindingEstablishmentPolicy:1.0";
    }

    public static  void insert(org.omg.CORBA.Any any, BindingEstablishmentPolicy value) 
    {
        any.type(type());
        write(any.create_output_stream(), value);
    }
    
    /**
     * Null returns null, and an object already implementing the interface is cast. Anything else
     * gets BAD_PARAM rather than a remote narrow.
     */
    public static  BindingEstablishmentPolicy narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM 
    {
        if (obj instanceof BindingEstablishmentPolicy) {
            return (BindingEstablishmentPolicy)obj;
        } else {
            if(obj == null) {
                return null;
            } else {
                throw new org.omg.CORBA.BAD_PARAM();
            }
        }
    }
    
    public static  BindingEstablishmentPolicy read(org.omg.CORBA.portable.InputStream istream) 
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    private static org.omg.CORBA.TypeCode _type;
    public static  org.omg.CORBA.TypeCode type()
    {
        if(_type == null) 
            _type = _orb().create_interface_tc( id(), "BindingEstablishmentPolicy");

        return _type;
    }

    public static  void write(org.omg.CORBA.portable.OutputStream ostream, BindingEstablishmentPolicy value) 
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
