package com.gallerel.corba.art.streamables;

/**
 * Marshals a boxed valuetype through a BoxedValueHelper, looking the helper up from the repository
 * id when none was given.
 */
public final class BoxedValueTypeStreamable
    implements org.omg.CORBA.portable.Streamable
{
    public java.io.Serializable m_value;
    private org.omg.CORBA.portable.BoxedValueHelper m_helper;
    private GenericStreamable m_gs;
    private String  m_repid;

    public BoxedValueTypeStreamable(java.io.Serializable boxedObject,
		 org.omg.CORBA.portable.BoxedValueHelper helper)
    {
        m_value = boxedObject;
        m_helper = helper;
	m_repid = null;
    }

    public BoxedValueTypeStreamable(String repid)
    {
        m_repid = repid;
        m_value = null;
        m_helper = null;
    }

    /**
     * The BoxedValueTypeStreamable does not do any explicit marshalling
     * or umarshalling of the data. The responsibility for this rests with the
     * BoxedValueTypeHelper that is used to store the data
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        if (m_helper == null) {
          m_helper = retrieve_box_helper();
          if (m_helper == null)
              m_helper = new dummyHelper (m_repid);
        }
        // The stream must be a CORBA 2.3 stream, or the cast fails.
        m_value = ((org.omg.CORBA_2_3.portable.InputStream)istream).read_value (m_helper);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        // No TypeCode is given for boxed values; callers get null.
        return null;
    }

    /**
     * The BoxedValueTypeStreamable does not do any explicit marshalling
     * or umarshalling of the data. The responsibility for this rests with the
     * BoxedValueTypeHelper that is used to store the data
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        if (m_helper == null) 
        {
          m_helper = retrieve_box_helper();
          if (m_helper == null)
          {
            throw new org.omg.CORBA.MARSHAL("No helper method available to unmarshal boxed valuetype",
                                             1230242083,
                                             org.omg.CORBA.CompletionStatus.COMPLETED_NO);
          }
        }
        ((org.omg.CORBA_2_3.portable.OutputStream)ostream).write_value (
                          m_value,
			  m_helper);
    }

    public void helper (org.omg.CORBA.portable.BoxedValueHelper helper)
    {
        m_helper = helper;
    }


    private org.omg.CORBA.portable.BoxedValueHelper retrieve_box_helper()
    {
        org.omg.CORBA.portable.BoxedValueHelper helper = null;

        com.gallerel.corba.art.dii.RepositoryId repid;
        repid = com.gallerel.corba.art.dii.RepositoryIdFactory.create(m_repid);
        try {
	    Class helper_class = repid.load_helper();
  	    // A failed lookup or instantiation yields null, and the caller decides what to do.
  	    helper = (org.omg.CORBA.portable.BoxedValueHelper)helper_class.newInstance();
        } catch (Exception e) {}

        return helper;
    }
}
