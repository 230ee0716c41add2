/*
 * Converts between Any values and byte arrays with the package's CDR streams. encode writes the
 * Any's TypeCode and then its value, and decode reads them back in that order. The _value variants
 * leave the TypeCode out, so decode_value relies on the caller passing the TypeCode the data was
 * written with. A MARSHAL error becomes FormatMismatch when decoding and InvalidTypeForEncoding
 * when encoding; other exceptions pass through.
 */
package com.gallerel.corba.art.artimpl;

import com.gallerel.corba.art.cdr.InStreamImpl;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.IOP.Codec;
import org.omg.IOP.CodecPackage.FormatMismatch;
import org.omg.IOP.CodecPackage.InvalidTypeForEncoding;
import org.omg.IOP.CodecPackage.TypeMismatch;

/**
 * Implementation of org.omg.IOP.Codec objects.
 */
public class CodecImpl extends LocalObject implements Codec {
    public
    CodecImpl( ORB orb) {
        m_orb = orb;
    }

    /* ------  implementation methods and operations -------*/
    public org.omg.CORBA.Any
    decode( byte[] data) throws FormatMismatch {
        Any  returnValue = null;
        try {
            InStreamImpl istream = new InStreamImpl(m_orb, data);
            returnValue = m_orb.create_any();
            // The TypeCode comes first in the data because encode writes it before the value.
            returnValue.read_value(istream, istream.read_TypeCode());
        } catch( MARSHAL mex) {
            throw new FormatMismatch();
        }
        return returnValue;
    }
    
    public org.omg.CORBA.Any
    decode_value( byte[] data, TypeCode tc) throws FormatMismatch, TypeMismatch {
        Any  returnValue = null;
        try {
            InStreamImpl istream = new InStreamImpl(m_orb, data);
            returnValue = m_orb.create_any();
            // Nothing in the data identifies its type; a wrong tc shows up only if reading fails
            // with MARSHAL.
            returnValue.read_value(istream, tc);
        } catch( MARSHAL mex) {
            throw new FormatMismatch();
        }
        return returnValue;
    }
    
    public byte[]
    encode( Any a) throws InvalidTypeForEncoding {
        byte[] returnValue = null;
        try {
            OutStreamImpl ostream = new OutStreamImpl( m_orb, true);
            ostream.write_TypeCode( a.type());
            a.write_value( ostream);
            // The returned array holds what was written, the TypeCode followed by the value, so
            // decode can read it back.
            returnValue = ostream.octets();
        } catch( MARSHAL mex) {
            throw new InvalidTypeForEncoding();
        }
        
        return returnValue;
    }
    
    public byte[]
    encode_value(Any a) throws InvalidTypeForEncoding {
        byte[] returnValue = null;
        try {
            OutStreamImpl ostream = new OutStreamImpl( m_orb, true);
            a.write_value( ostream);
            // Only the value's bytes are returned, so the matching TypeCode must be kept
            // separately for decode_value.
            returnValue = ostream.octets();
        } catch( MARSHAL mex) {
            throw new InvalidTypeForEncoding();
        }
        
        return returnValue;
    }
    
    
    public String
    toString() {
        return "CodecImpl";
    }

    private ORB m_orb;
}
