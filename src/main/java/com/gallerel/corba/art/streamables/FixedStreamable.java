/*
 * Marshals one CORBA fixed-point decimal, held as a BigDecimal, together with its digit count and
 * scale. Reading passes the TypeCode to the stream. Writing uses only m_digits and m_scale, which
 * come either from the constructor or from the TypeCode.
 */
package com.gallerel.corba.art.streamables;

import java.math.BigDecimal;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.Streamable;

public final class FixedStreamable
    implements org.omg.CORBA.portable.Streamable
{
    public  TypeCode    m_type;    // The typecode for the fixed value
    public  BigDecimal  m_value;   // The value
    public  short       m_scale;
    public  short       m_digits;

    public FixedStreamable( BigDecimal value, TypeCode type ) {
        this(type);
        m_value = value;
    }

    /**
     * No TypeCode is set here, so m_type stays null and _type returns null.
     */
    public FixedStreamable( BigDecimal value, short digits, short scale ) {
        m_value  = value;
        m_scale  = scale;
        m_digits = digits;
    }

    /**
     * An alias TypeCode is unwrapped to its content type before its digits and scale are read. If
     * the TypeCode is not a fixed kind, BadKind is swallowed and both values stay zero.
     */
    public FixedStreamable( TypeCode type ) {
        m_type = type;
        try {
            TypeCode tc = type.kind() == TCKind.tk_alias ? type.content_type() : type;
            m_digits = tc.fixed_digits();
            m_scale  = tc.fixed_scale();
        } catch (BadKind ex) {}
    }

    public void _read( org.omg.CORBA.portable.InputStream istream ) {
        m_value = ((com.gallerel.corbax.portable.InputStream)istream).read_fixed(m_type);
    }

    public org.omg.CORBA.TypeCode _type() {
        // The stored TypeCode is returned.
        return m_type;
    }

    /**
     * Writing uses m_digits and m_scale, given directly or taken from the TypeCode.
     */
    public void _write( org.omg.CORBA.portable.OutputStream ostream) {
        ((com.gallerel.corbax.portable.OutputStream)ostream).write_fixed(m_value, m_digits, m_scale);
    }
}
