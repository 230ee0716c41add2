package com.gallerel.common.debug;

/** 
 * <i>TraceLevel</i> is a tuple used to store a trace level together with the pattern
 * of the class names it applies to.  For example, ":1" sets application wide trace
 * level 1 and "Class:3" sets level 3 for classes whose names contain "Class".
 */
public class TraceLevel {
    /** The level of the trace */
    private int m_level;
    /** Is the trace verbose? */
    private boolean m_verbose;
    /** The matching pattern */
    private String m_pattern;

    /**
     * The sole ctor.
     * @param pattern
     * @param level
     * @param verbose
     */
    public TraceLevel(String pattern,
                      int level,
                      boolean verbose) {
        // The pattern is matched as a substring of the fully qualified class name. An empty
        // pattern matches every class.
        m_pattern = pattern;
        m_level = level;
        m_verbose = verbose;
    }  

    /**
     * Returns the level.
     * @return int  The tracing level.
     */
    protected int level() { return m_level; }     

    /**
     * Returns the class name pattern for this tuple.
     * @return String  The pattern.
     */
    protected String pattern() { return m_pattern; }     

    /**
     * Is this trace verbose?
     * @return boolean  Is this trace verbose?
     */
    protected boolean verbose() { return m_verbose; }     

}
