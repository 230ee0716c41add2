package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import java.io.Serializable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;
import org.omg.CORBA.portable.StreamableValue;
import org.omg.CORBA.portable.ValueFactory;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynValue;

/**
 * A valuetype is handled as a struct of its state members (m_elements) and converted through the
 * ORB's own valuetype marshalling in both directions.
 */
public class DynValueImpl extends DynStructImpl implements DynValue {

    /**
     * Used to Create a DynValue from an Any
     */
    DynValueImpl(Any a, ORB orb, DynAnyFactoryImpl dynAnyFactory) {

        super(a.type(), orb, dynAnyFactory);

        try {
            from_any(a);
        } catch (TypeMismatch ex2) {
            throw new BAD_PARAM(
                    CoreExceptionMessages.FAILED_TO_CREATE_DYNVALUEIMPL_BAD_ANY_TC_MSG,
                    1230242080,
                    CompletionStatus.COMPLETED_NO);
        } catch (InvalidValue ex3) {
            throw new BAD_PARAM(
                    CoreExceptionMessages.FAILED_TO_CREATE_DYNVALUEIMPL_BAD_ANY_TC_MSG,
                    1230242080,
                    CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Used to create a DynValue from a TypeCode
     */
    DynValueImpl(TypeCode inTC, ORB orb,
            DynAnyFactoryImpl dynAnyFactory) {

        super(inTC, orb, dynAnyFactory);
    }

    protected void read_from(InputStream is) {
        // Read the valuetype from the input stream

        Streamable value = null;
        // The cast requires a CORBA 2.3 stream. read_value with the repository id lets the ORB
        // find the factory, and the result must be a StreamableValue so that it can be written out
        // again.
        org.omg.CORBA_2_3.portable.InputStream param_is = (org.omg.CORBA_2_3.portable.InputStream) is;

        try {
            // The read_value expects a repository id to be passed in
            value = (StreamableValue) param_is
                    .read_value(unaliased_tc().id());
        } catch (BadKind ex) {
            throw new BAD_PARAM(
                    "Failed to read the any into the DynValueImpl  as it contains a typecode of an invalid type",
                    1230242080,
                    CompletionStatus.COMPLETED_NO);
        }

        m_is_null = (value == null);
        if (m_is_null) {
            return;
        }

        // Store the value in an ORB specific output stream
        OutputStream orb_os = orb().create_output_stream();

        // The value's state is written to a scratch stream and then read back into the elements
        // one by one. This relies on _write emitting exactly the state members, in the order of
        // m_elements.
        value._write(orb_os);

        // Create an input stream from the output stream and _read the orb
        // specific value
        InputStream orb_is = orb_os.create_input_stream();

        for (int i = 0; i < m_elements.length; i++) {
            ((DynAnyImpl) m_elements[i]).read_from(orb_is);
        }
    }

    // -------------------------------------------------------------------------
    // interface DynValueCommon
    // -------------------------------------------------------------------------

    public boolean is_null() {
        return m_is_null;
    }

    public void set_to_null() {
        m_is_null = true;
    }

    public void set_to_value() {
        m_is_null = false;
    }

    /**
     * Returns a string representation of the object
     * 
     * @return the string representation of the object
     */
    public String toString() {
        return "DynValueImpl";
    }

    /**
     * This is the reverse of read_from: the elements are written into an OutStreamImpl, the
     * factory registered for the repository id rebuilds the value, and write_value emits it with
     * valuetype encoding.
     */
    protected void write_to(OutputStream os) {
        // Write the valuetype to the output stream
        if (m_is_null) {
            ((org.omg.CORBA_2_3.portable.OutputStream) os).write_value(null);
            return;
        }
        OutputStream orb_os = new OutStreamImpl(orb());

        ValueFactory vf = null;

        try {
            // Get the value factory from the orb
            org.omg.CORBA_2_3.ORB orb_2_3 = (org.omg.CORBA_2_3.ORB) orb();
            vf = orb_2_3.lookup_value_factory((unaliased_tc().id()));
        } catch (BadKind ex) {
            throw new BAD_PARAM(
                    "Failed to writeout to the any as the DynValueImpl contains a typecode of an invalid type",
                    1230242080,
                    CompletionStatus.COMPLETED_NO);
        }

        // Store the value in an ORB specific output stream
        for (int i = 0; i < m_elements.length; i++) {
            ((DynAnyImpl) m_elements[i]).write_to(orb_os);
        }

        // Create an input stream from the output stream and read out the
        // valuetype
        org.omg.CORBA_2_3.portable.InputStream is_2_3 = (org.omg.CORBA_2_3.portable.InputStream) orb_os
                .create_input_stream();
        // The factory reads the state in the same order the elements were written above.
        Serializable value = vf.read_value(is_2_3);

        org.omg.CORBA_2_3.portable.OutputStream os_2_3 = (org.omg.CORBA_2_3.portable.OutputStream) os;

        os_2_3.write_value(value);
    }

    private boolean m_is_null;
}
