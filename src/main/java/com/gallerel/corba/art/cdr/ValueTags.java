/*
 * Integer constants for CDR value-type tags: a base value, bit flags for codebase, repository ids
 * and chunking, plus null and indirection tags. The private constructor prevents instances.
 */
package com.gallerel.corba.art.cdr;

/**
 * ValueTags class containing internal CDR CORBA value type tag values
 */
public final class ValueTags
{
    protected static final int sm_base_flag        = 0x7fffff00;
    protected static final int sm_codebase_flag    = 0x00000001;
    protected static final int sm_no_id_flag       = 0x00000000;
    protected static final int sm_single_id_flag   = 0x00000002;
    protected static final int sm_multiple_id_flag = 0x00000006;
    /**
     * Equal to sm_multiple_id_flag, so it covers both id bits, 0x2 and 0x4.
     */
    protected static final int sm_type_info_flag   = 0x00000006;
    protected static final int sm_chunked_flag     = 0x00000008;

    protected static final int sm_null_tag         = 0x00000000;
    protected static final int sm_indirection_tag  = 0xffffffff;


    private ValueTags()
    {}
}
