/*
 * Keeps a table of codecs keyed by encoding, where two encodings match when their format, major
 * version and minor version are equal. register_codec fills the table and create_codec looks
 * codecs up in it. After shutdown both throw BAD_INV_ORDER, and the table is emptied. Every access
 * to the flag and the table happens while holding this object's lock, so concurrent register,
 * lookup and shutdown calls see a consistent table.
 */
package com.gallerel.corba.art.artimpl;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.IOP.Codec;
import org.omg.IOP.CodecFactory;
import org.omg.IOP.CodecFactoryPackage.UnknownEncoding;
import org.omg.IOP.Encoding;

/**
 * Initial CodecFactory implementation.
 * <p>
 * Codecs are registered per encoding and looked up by encoding.
 * </p>
 */
class CodecFactoryImpl extends LocalObject implements CodecFactory {
	
    /* ------  implementation methods and operations -------*/
    public Codec
    create_codec( Encoding enc) throws UnknownEncoding {
        Codec codec = null;
        synchronized( this) {
            if( m_shutdown) {
                throw new BAD_INV_ORDER( 1330446340, CompletionStatus.COMPLETED_NO);
            }
            EncodingKey key = new EncodingKey( enc);
            codec = (Codec)m_codec_table.get( key);
        }
        // The check runs outside the lock on the local copy; a missing entry and a codec
        // registered as null both end up as UnknownEncoding.
        if( codec == null) {
            throw new UnknownEncoding();
        }
        return codec;
    }
    
    
    void
    register_codec( Encoding enc, Codec codec) {
        synchronized( this) {
            if( m_shutdown) {
                throw new BAD_INV_ORDER( 1330446340, CompletionStatus.COMPLETED_NO);
            }
            EncodingKey key = new EncodingKey( enc);
            // A later registration for an equal encoding replaces the earlier codec.
            m_codec_table.put( key, codec);
        }
    }
    
    
    void
    shutdown() {
        synchronized( this) {
            // The flag is set in the same locked block as the clear, so no registration can slip
            // in between them and refill the table.
            m_shutdown = true;
            m_codec_table.clear();
        }
    }
    
    
    public String
    toString() {
        return "CodecFactoryImpl";
    }
    
    
    /**
     * key for map of encodings and codecs.
     */
    private static class
    EncodingKey {
    	
        EncodingKey( Encoding enc) {
            m_encoding = enc;
        }
        
        
        public boolean
        equals( Object obj) {
            boolean returnValue = false;
            if( obj != null && obj instanceof EncodingKey) {
                EncodingKey key = (EncodingKey)obj;
                // Equality is by field values, so a newly built Encoding struct with the same
                // values finds the codec a different instance registered.
                returnValue = m_encoding.format == key.m_encoding.format &&
                m_encoding.major_version == key.m_encoding.major_version &&
                m_encoding.minor_version == key.m_encoding.minor_version;
            }
            return returnValue;
        }
        
        
        public int
        hashCode() {
            // The sum collides often, for example format 0 version 1.2 and format 1 version 1.1
            // both give 3; equals still tells such keys apart.
            return m_encoding.format +
            m_encoding.major_version +
            m_encoding.minor_version;
        }
        
        
        private Encoding m_encoding;
    }
    
    
    private boolean m_shutdown;
    private Map     m_codec_table = new HashMap( );
}
