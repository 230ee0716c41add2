/*
 * Exception carrying ref_list, a String array marshalled by ReferenceListHelper through
 * HasReferencesHelper; every constructor starts its message with that helper's repository id.
 */
package com.gallerel.corba.IT_LocationCommon;

final public class HasReferences extends org.omg.CORBA.UserException
{
    public String[] ref_list;

    public HasReferences()
    {
        super(HasReferencesHelper.id());
    }

    public HasReferences(String detail, String[] ref_list)
    {
        super(new StringBuffer(String.valueOf(HasReferencesHelper.id())).append(" ").append(detail).toString());
        this.ref_list = ref_list;
    }

    public HasReferences(String[] ref_list)
    {
        super(HasReferencesHelper.id());
        this.ref_list = ref_list;
    }

}
