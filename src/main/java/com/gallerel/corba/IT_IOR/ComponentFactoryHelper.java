/*
 * Any, narrowing and TypeCode support for ComponentFactory, the base type that
 * CodeSetComponentFactory extends. type() builds its interface TypeCode once and reuses it.
 * extract relies on that TypeCode for its check before calling read, which always throws MARSHAL.
 */
package com.gallerel.corba.IT_IOR;

public class ComponentFactoryHelper
{
    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static ComponentFactory extract(org.omg.CORBA.Any a)
    {
        // equal demands an identical TypeCode, so an Any holding a CodeSetComponentFactory
        // TypeCode does not extract as a ComponentFactory here.
        if ( !a.type().equal(type()) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:iona.com/IT_IOR/ComponentFactory:1.0";
    }

    public static void insert(org.omg.CORBA.Any a, ComponentFactory v)
    {
        a.type(type());
        write(a.create_output_stream(), v);
    }

    public static ComponentFactory narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A CodeSetComponentFactory instance also passes the instanceof test, since it extends
        // ComponentFactory.
        if (obj == null)
            return null;
        else if (obj instanceof ComponentFactory)
            return (ComponentFactory)obj;
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static ComponentFactory read(org.omg.CORBA.portable.InputStream is)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc( id(), "ComponentFactory" );
        }
        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, ComponentFactory val)
    {
        throw new org.omg.CORBA.MARSHAL();
    }

}
