/*
 * Decodes code set tagged components and hands out shared CodeSetComponentImpl objects for them.
 * Octets or a CDR stream go through read_component_data, which reads one CodeSetComponentInfo and
 * refuses trailing bytes. The result is then loaded into a single reused key and looked up in a
 * FlyweightMap built over this factory. The key is changed only inside a block synchronized on
 * that map. create turns a key into a new CodeSetComponentImpl carrying the key's info, its hash
 * and this factory's ORB.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_IOR.CodeSetComponent;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactory;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CONV_FRAME.CodeSetComponentInfo;
import org.omg.CONV_FRAME.CodeSetComponentInfoHelper;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;

public class CodeSetComponentFactoryImpl extends org.omg.CORBA.LocalObject
    implements CodeSetComponentFactory, FlyweightFactory
{
    /**
     * Lookup key holding a decoded code set description and a precomputed hash. Its equals
     * compares against CodeSetComponentImpl entries rather than other keys, matching the char and
     * wide-char data both.
     */
    private static class CodeSetComponentKey
    {
        private CodeSetComponentInfo m_codesets;
        private int                  m_hash;

        CodeSetComponentKey()
        {
        }

        final CodeSetComponentInfo codesets()
        {
            return m_codesets;
        }

        /**
         * Two entries match only when the native set is equal and the conversion lists have the
         * same length and the same values in the same order. For example, conversions {A,B} and
         * {B,A} do not match.
         */
        private final boolean compare_codesets(org.omg.CONV_FRAME.CodeSetComponent a,
                                               org.omg.CONV_FRAME.CodeSetComponent b)
        {
            boolean result = false;

            if ((a.native_code_set == b.native_code_set) &&
                (a.conversion_code_sets.length == b.conversion_code_sets.length))
            {
                int i = 0;

                /* compare the conversion code sets position by position */
                while ((i < a.conversion_code_sets.length) &&
                       (a.conversion_code_sets[i] == b.conversion_code_sets[i]))  i++;

                // i reaches the length only if no position differed, so two empty conversion lists
                // match.
                result = (i == a.conversion_code_sets.length);
            }

            return result;
        }

        public boolean equals(Object another)
        {
            boolean result = false;

            // Any object that is not a CodeSetComponentImpl, including another key, is never
            // equal.
            if (another instanceof CodeSetComponentImpl)
            {
                CodeSetComponentImpl o = (CodeSetComponentImpl)another;

                result = compare_codesets(m_codesets.ForCharData, o.codesets().ForCharData) &&
                         compare_codesets(m_codesets.ForWcharData, o.codesets().ForWcharData);
            }

            return result;
        }

        public int hashCode()
        {
            return m_hash;
        }

        //
        // CDR category methods.
        //
        public void set(CodeSetComponentInfo info)
        {
            // The info is stored by reference, so the caller's object must stay unchanged while
            // this key is in use for a lookup.
            m_codesets = info;

            // Each value is added and the total shifted left four bits. Bits pushed past bit 31
            // are dropped, so values added long before the end stop affecting the result.
            m_hash += m_codesets.ForCharData.native_code_set;

            m_hash <<= 4;

            for (int i = 0; i < m_codesets.ForCharData.conversion_code_sets.length; i++)
            {
                m_hash += m_codesets.ForCharData.conversion_code_sets[i];
                m_hash <<= 4;
            }

            m_hash = m_codesets.ForWcharData.native_code_set;

            m_hash <<= 4;

            for (int i = 0; i < m_codesets.ForWcharData.conversion_code_sets.length; i++)
            {
                m_hash += m_codesets.ForWcharData.conversion_code_sets[i];
                m_hash <<= 4;
            }
        }
    }

    private ORB                    m_orb;
    /**
     * Single key reused for every lookup; get_codeset_component changes it only while holding the
     * m_component_table lock.
     */
    private CodeSetComponentKey    m_key;
    private FlyweightMap           m_component_table;

    public CodeSetComponentFactoryImpl(ORB orb)
    {
        m_orb             = orb;
        m_key             = new CodeSetComponentKey();
        m_component_table = new FlyweightMap(this);
    }

    /**
     * The key's hash is carried into the new component so the component's hashCode equals that of
     * the key that produced it.
     */
    public Object create(Object value)
    {
        CodeSetComponentKey key = (CodeSetComponentKey)value;

        return new CodeSetComponentImpl(key.codesets(),
                                        key.hashCode(),
                                        m_orb);
    }

    public Component demarshal_component(int tag, com.gallerel.corba.IT_CORBA.InStream in)
    {
        return read_component_data(new com.gallerel.corba.art.cdr.InStreamImpl(in));
    }

    public CodeSetComponent get_codeset_component(CodeSetComponentInfo codesets)
    {
        CodeSetComponentImpl result = null;

        // Setting the shared key and looking it up must happen under one lock, or another thread
        // could overwrite the key between the two steps.
        synchronized (m_component_table)
        {
            m_key.set(codesets);
            result = (CodeSetComponentImpl)m_component_table.get(m_key);
        }

        return result;
    }

    public Component get_component(int tag, byte[] octets)
    {
        return read_component_data(new com.gallerel.corba.art.cdr.InStreamImpl(m_orb, octets));
    }

    //
    // Support methods.
    //
    private final CodeSetComponent read_component_data(com.gallerel.corba.art.cdr.InStreamImpl in)
    {
        // Exactly one CodeSetComponentInfo is expected; any octets left afterwards cause
        // INV_OBJREF with COMPLETED_NO instead of a lookup.
        CodeSetComponentInfo codesets = CodeSetComponentInfoHelper.read(in);

        if (!in.empty())
        {
            throw new org.omg.CORBA.INV_OBJREF(CoreExceptionMessages.TRAILING_DATA_IN_TAG_CODE_SETS_MSG,
                                               1230242049,
                                               CompletionStatus.COMPLETED_NO);
        }
        else
        {
            // Only a stream that was fully consumed reaches finished and the shared lookup.
            in.finished();

            return get_codeset_component(codesets);
        }
    }

    public String toString()
    {
        return "CodeSetComponentFactoryImpl";
    }
}
