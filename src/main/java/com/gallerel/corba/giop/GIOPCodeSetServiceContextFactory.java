package com.gallerel.corba.giop;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CONV_FRAME.CodeSetContext;
import org.omg.CORBA.ORB;
import org.omg.IOP.ServiceContext;

/**
 * This class is a factory used to create CodeSetServiceContexts based on
 * the information in a CodeSetContext.  Underneath it uses
 * the Flyweight design pattern to minimize the overhead of 
 * creating duplicate CodeSetServiceContexts, as there are a limited
 * number of actual CodeSetServiceContexts created.
 */
class GIOPCodeSetServiceContextFactory implements FlyweightFactory
{
    private ORB orb;
    /**
     * A single lookup key is reused for every query; it is rewritten under the lock on
     * context_table, so it must not be touched outside that lock or stored in the table.
     */
    private CodeSetServiceContext key;
    private FlyweightMap context_table;

    GIOPCodeSetServiceContextFactory(ORB orb)
    {
        this.orb = orb;
        this.key = new CodeSetServiceContext();
        // The table is handed this factory, so the entries it holds come from create.
        context_table = new FlyweightMap(this);
    }

    /**
     * Builds a fresh entry from the lookup key rather than storing the key itself, because that
     * key object is reused and rewritten on every lookup.
     */
    public Object create(Object key)
    {
        CodeSetServiceContext old = (CodeSetServiceContext) key;
        OutStreamImpl out_stream = new OutStreamImpl(orb, true, 12);
        
        // The body is the char code set followed by the wchar code set, one ulong each, 8 bytes in
        // all.
        out_stream.write_ulong(old.codeset_context().char_data);
        out_stream.write_ulong(old.codeset_context().wchar_data);
    
        // service context id 1 is IOP::CodeSets
        CodeSetServiceContext new_copy = 
            new CodeSetServiceContext(new ServiceContext(1, 
                                                         out_stream.octets()),
                                      old.codeset_context());
                                  
       return new_copy;
    }

    /**
     * Returns the ServiceContext containing the CodeSetContext
     * in its body.  If a matching CodeSetServiceContext already exists
     * then it is returned.  Otherwise, a new CodeSetServiceContext is 
     * created and stored in the Flyweight.
     */
    ServiceContext get_codeset_service_context(CodeSetContext codesets)
    {
        ServiceContext rc = null;
        CodeSetServiceContext ctx = null;

        // The lock covers the key rewrite, the lookup and the read of the result; without it
        // concurrent callers would overwrite each other's key.
        synchronized (context_table)
        {
            key.set(codesets);
            ctx = (CodeSetServiceContext) context_table.get(key);
            rc = ctx.service_context();
        }

        return rc;
    }

    public String toString()
    {
        return "GIOPCodeSetServiceContextFactory";
    }

    private static class CodeSetServiceContext
    {
        private ServiceContext m_service_context;
        private CodeSetContext m_codeset_context;

        CodeSetServiceContext()
        {}
   
        CodeSetServiceContext(ServiceContext service_context,
                              CodeSetContext codeset_context)
        {
            m_service_context = service_context;
            m_codeset_context = codeset_context;
            // The hash starts at zero here, so it equals the sum set() computes for the same code
            // sets and lookup keys hash like stored entries.
            m_hash += m_codeset_context.char_data;
            m_hash += m_codeset_context.wchar_data;
        }

        final CodeSetContext codeset_context()
        {
            return m_codeset_context;
        }

        /**
         * Equality compares only the two code set ids, not the ServiceContext, so a lookup key
         * without one matches a stored entry.
         */
        public boolean equals(Object obj)
        {
            boolean cmp = false;
            if (obj instanceof CodeSetServiceContext)
            {
                CodeSetServiceContext me = (CodeSetServiceContext) obj;

                cmp = (me.codeset_context().char_data == m_codeset_context.char_data)
                      && (me.codeset_context().wchar_data
                          == m_codeset_context.wchar_data);
            }

            return cmp;
        }

        private int m_hash;

        /**
         * The hash is char_data + wchar_data: 10 and 20 give 30, as do 20 and 10, and equals still
         * tells them apart. The sum may wrap past Integer.MAX_VALUE without harm.
         */
        public int hashCode()
        {
            return m_hash;
        }

        final ServiceContext service_context()
        {
            return m_service_context;
        }

        /**
         * Replaces the hash rather than adding to it, because the same key object is set again on
         * every lookup.
         */
        void set(CodeSetContext codeset_context)
        {
            m_codeset_context = codeset_context;
            m_hash = m_codeset_context.char_data;
            m_hash += m_codeset_context.wchar_data;
        }
    }
}
