package com.gallerel.corba.giop_snoop;

public class GIOPSnoopHelper
{
    //
    //  the IOP tag for MPI raw topic components
    //
    public static final int MPI_RAW_TOPIC_TAG = 0x49545f34;

    //
    //  the IOP tag for MPI named topic components
    //
    public static final int MPI_NAMED_TOPIC_TAG = 0x49545f35;

    //
    //  the IOP tag for SIOP component
    //
    public static final int SIOP_COMPONENT_TAG = 0x49545f36;

    //
    //  plugin snoop levels
    //
    public static final int SNOOP_LEVEL_LOW      = 1;
    /**
     * Levels run 1 to 4; a configured verbosity is clamped to this range when it is loaded.
     */
    public static final int SNOOP_LEVEL_MED      = 2;
    public static final int SNOOP_LEVEL_HIGH     = 3;
    public static final int SNOOP_LEVEL_VERY_HI  = 4;

    //
    //  default snoop level
    //
    public static final int SNOOP_LEVEL_DEFAULT  = SNOOP_LEVEL_LOW;

    //
    //  GIOP header size
    //
    public static final int SNOOP_HEADER_SIZE     = 12;

    //
    //  max length value
    //
    public static final int SNOOP_MAX_LENGTH_VALUE = 4096;

    private
    GIOPSnoopHelper()
    {
    }

    public String
    toString()
    {
        return "GIOPSnoopHelper";
    }
}
