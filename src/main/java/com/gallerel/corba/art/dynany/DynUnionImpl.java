package com.gallerel.corba.art.dynany;

import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynEnumHelper;
import org.omg.DynamicAny.DynUnion;
import org.omg.DynamicAny.DynUnionHelper;

/**
 * A union is handled as at most two components: position 0 is the discriminator, position 1 the
 * active member. m_active_branch_index is -1 when no member is active, and then only position 0
 * exists.
 */
public class DynUnionImpl
    extends DynAnyImpl
    implements DynUnion {

    /** Create from an Any
     */
    DynUnionImpl(Any a, ORB orb, DynAnyFactoryImpl dynAnyFactory) {

        // The discriminator is created before from_any so that it exists when the value is read
        // in; read_from fills m_discriminator first and picks the member from its value.
        super(a.type(), orb, dynAnyFactory);

        try {
            // unalias_tc strips aliases so discriminator_type is asked of the union type code
            // itself; any other kind raises BadKind.
            TypeCode dtc = unalias_tc(a.type()).discriminator_type();
            m_discriminator=dynAnyFactory.create_dyn_any_from_type_code(dtc);
            from_any(a);
        }
        catch (TypeMismatch ex2) {
            // Every checked failure during construction is reported as BAD_PARAM with
            // COMPLETED_NO, so callers only ever see a system exception from this constructor.
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNUNION_BAD_ANY_TC_MSG, 
                                1230242080, 
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InvalidValue ex3) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNAUNION_BAD_ANY_TC_MSG, 
                                1230242080, 
                                CompletionStatus.COMPLETED_NO);
        }
        catch (BadKind ex6) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_CREATE_DYNAUNION_BAD_ANY_TC_MSG, 
                                1230242080, 
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InconsistentTypeCode ex4) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_TO_CREATE_DYNUNION_INV_TC_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
    }


    /** Create from a TypeCode
     *
     */
    DynUnionImpl(TypeCode inTC, ORB orb, DynAnyFactoryImpl dynAnyFactory) {

        super(inTC, orb, dynAnyFactory);

        try {
            // A value built from a type code starts with the discriminator set to the first
            // member's label and that member created with its initial contents.
            TypeCode dtc = unalias_tc(inTC).discriminator_type();
            m_discriminator=dynAnyFactory.create_dyn_any_from_type_code(dtc);
            // Initialise discriminator value to 1st element
            set_discriminator_to_first_member();
                                                                                
            //create the first member
            create_member_from_index(0);
        }
        catch (BadKind ex6) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_TO_CREATE_DYNUNIONIMPL_INV_TC_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InconsistentTypeCode ex4) {
            throw new BAD_PARAM(CoreExceptionMessages.FAILED_TO_CREATE_DYNUNION_INV_TC_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
    }

    /**returns 2 if an active member is set (index range of 0..1), else 1
     */
    public int component_count() {
        check_destroyed();
 
        // Component 0 (the discriminator) always exists; component 1 only exists while a member is
        // active.
        return (m_active_branch_index == -1 ? 1 : 2) ;
    }

    /**creates a member corresponding to index
     * @param index index of member
     */
    private void create_member_from_index(int index) {  
        //reset member
        initialise_member();
            
        // initialise_member runs first, so a negative index (no label matched and there is no
        // default) leaves no active member and the position at 0. Otherwise the new member gets
        // its initial contents and the position moves to 1. An index at or past member_count
        // raises Bounds, reported as BAD_PARAM.
        if (index<0) return;
        try {

            TypeCode tc=unaliased_tc().member_type(index);
            m_member=factory().create_dyn_any_from_type_code(tc);
            m_member_name=unaliased_tc().member_name(index);
            m_active_branch_index=index;
            m_index = 1;
        }
        catch (Bounds ex1) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (BadKind ex6) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }  
        catch (InconsistentTypeCode ex4) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
            CompletionStatus.COMPLETED_NO);
        }                                                                                                                             
    } //create_member_from_index

    /**  returns the discriminator or the active member, depending on the current position
     *   @throws TypeMismatch if the current position is invalid
     */
    public org.omg.DynamicAny.DynAny current_component() throws TypeMismatch {
        // m_index is -1 after next or seek has moved past the last component.
        check_destroyed();
        //position 0 is the discriminator, position 1 the active member
        switch (m_index) {
        case 0:
            return m_discriminator;
        case 1:
            return m_member;
        default:
            //throw TypeMismatch if index out of range
            throw new TypeMismatch();
        }
    }

    /**
     * References are dropped after the base class is destroyed; later calls stop at
     * check_destroyed.
     */
    public void destroy() {
        super.destroy();
        m_member=null;
        m_discriminator = null;
    }
                                                                                
    public TCKind discriminator_kind() {
        check_destroyed();
        return m_discriminator.type().kind();
    }
                                                                          
    public boolean equal (DynAny da) {
        check_destroyed();
        // The base comparison runs first; only then is the argument narrowed to DynUnion, and
        // discriminator and member are compared in that order.
        boolean rc = super.equal(da);
        if (!rc) return rc;
                                                                                
        //check discriminator part of union equivalent
        DynUnion dunion=DynUnionHelper.narrow(da);
        if (!get_discriminator().equal(dunion.get_discriminator())) return false;
                                                                                
        //compare active members
                                                                                
        try {
            if (member() == null) return dunion.member() == null;
            if (!member().equal(dunion.member())) return false;
        }
        catch (InvalidValue ex) {
            return false;
        }
        return true;
    }

    /** returns the index of the member selected by the current
     * discriminator value, or the default index if no label matches
     */
    private int get_current_index() {
        // Labels are tried first; the default branch is used only when no label matches. For
        // example, with labels 1 and 2 and the default at index 2, a discriminator of 5 gives 2.
        // With no default the result is -1, meaning no active member. Any exception from
        // default_index is treated as having no default.
        int index = is_valid_branch(m_discriminator);
        //-1 is returned if no label matches the discriminator value
        if (index == -1) {
            int having_default;
            try {
                having_default = unaliased_tc().default_index (); 
            }
            catch (Exception ex){
                having_default = -1;
            }
            index = having_default;
        }
        return index;
    }
                                                                                
    /** returns the discriminator value
    */
    public DynAny get_discriminator() {
        check_destroyed();
        return m_discriminator;
    }
                                                                                
                                                                                
    /**internal: tries to set a non-active boolean discriminator value
     * @throws TypeMismatch if both boolean values are used as labels
     */
    private void get_non_active_bool() throws TypeMismatch {
        try {
                                                                                
            // A boolean discriminator has only two values. With two members and no default, true
            // and false are both labels, so no unused value exists. Otherwise a current value
            // that is a label is inverted.
            int element_count = unaliased_tc().member_count();
            if ( element_count == 2 && unaliased_tc().default_index() == -1 ) {
                 throw new TypeMismatch();
            }
            boolean ordinal = m_discriminator.get_boolean();
            if (is_valid_branch(m_discriminator) == -1) return;
            if (ordinal) m_discriminator.insert_boolean(false);
            else m_discriminator.insert_boolean(true);
        }
        catch (InvalidValue ex) {
            throw new TypeMismatch();
        }
        catch (BadKind ex1) {
                throw new TypeMismatch();
        }
    }
                                                                                
    /** internal:tries to set a non-active enum discriminator value
     * @throws TypeMismatch if every enumerator is used as a label
     */
    private void get_non_active_enum() throws TypeMismatch {
        // When the union has as many members as the enum has enumerators and there is no default,
        // every enumerator is a label and no unused value can exist.
        int count=-1;
                                                                                
        boolean valid_unspecified_ordinal = false;
                                                                                
        // work on a fresh value of the discriminator type
        DynAny daTemp = null;
                                                                                
        try {
            daTemp=factory().create_dyn_any_from_type_code(m_discriminator.type());
            TypeCode tc = daTemp.type();
            count = tc.member_count();
            TypeCode union_tc = unaliased_tc();
            int covered_values_count = union_tc.member_count();
            if (covered_values_count == count && union_tc.default_index() == -1) {
                //the enum cannot be set to be non-default value
                throw new TypeMismatch();
            }
        }
        catch (InconsistentTypeCode ex2) {
            throw new TypeMismatch();
        } 
        catch (BadKind ex2) {
            throw new TypeMismatch();
        }
                                                                                
                                                                                
        int i;
        // Ordinals are tried from 0 upward on a separate DynAny, so the discriminator is only
        // replaced once an unused value has been found. For example, with enum {A, B, C} and
        // labels A and C, ordinal 1 (B) is chosen.
        for (i=0;i<count;i++) {
            try {
                DynEnumHelper.narrow(daTemp).set_as_ulong(i);
            }
            catch (Exception ex1) { 
                throw new TypeMismatch();
            }
                                                                                
            int index=is_valid_branch(daTemp);
                                                                                
            if (index == -1) {
                valid_unspecified_ordinal=true;
                break;
            }
        }
                                                                                
        if (valid_unspecified_ordinal) {
            // The discriminator becomes the new DynAny object rather than being updated in place.
            m_discriminator=daTemp;
            return;
        }
        else
            throw new TypeMismatch();
    }
                                                                                
                                                                                
                                                                                
    /** interal:set a non active short or numeric value
     *   @throws TypeMismatch if failed to set an unspecified value
     */
    private void get_non_active_numeric(long p_minValue, long p_maxValue,
                                                                   int p_kind) throws TypeMismatch {
        //try count backwards starting from maxValue until a value
        //is hit that is not used as a label in the union declaration
                                                                                
        boolean valid_unspecified_value=false;
        //work on a fresh value of the discriminator type
        DynAny empty=null;
        // A fresh DynAny of the discriminator's type is used so that m_discriminator stays
        // unchanged if no unused value is found.
        try {
            empty=factory().create_dyn_any_from_type_code(m_discriminator.type());
        }
        catch (InconsistentTypeCode ex) {
            throw new TypeMismatch();
        }
                                                                                
        // The loop counts down from p_maxValue and stops at the first unused value, so it runs at
        // most member_count + 1 times. For example, with short labels 32767 and 32766 it settles
        // on 32765.
        int kind = empty.type().kind().value();
        // An IDL char is a single octet on the wire, so its search starts at 0xFF.
        if (p_kind == CHAR && kind == TCKind._tk_char) p_maxValue = 0xFF;
        for (long i=p_maxValue;i>=p_minValue;i--) {
            //try setting short by looking at type kind of discriminator
            try {
                // p_kind selects the insert call; the cast narrows i to the discriminator's width.
                switch (p_kind) {
                case LONG:
                    if (kind == TCKind._tk_ulonglong) empty.insert_ulonglong(i);
                    else empty.insert_longlong(i);
                    break;
                case INT:
                    if (kind == TCKind._tk_ulong) empty.insert_ulong((int)i);
                    else empty.insert_long((int)i);
                    break;
                case SHORT:
                    if (kind == TCKind._tk_ushort) empty.insert_ushort((short)i);
                    else empty.insert_short((short)i);
                    break;
                case CHAR:
                    if (kind == TCKind._tk_wchar) empty.insert_wchar((char)i);
                    else empty.insert_char((char)i);
                    break;
                }
            }
            catch (Exception ex2) {
                //the value could not be inserted, so throw TypeMismatch
                throw new TypeMismatch();
            }
                                                                                
                                                                                
            if ( is_valid_branch(empty) == -1 ) {
                //met unspecified value. so exit while
                valid_unspecified_value=true;
                break;
            }
        } //end for
                                                                                
        if ( valid_unspecified_value ) m_discriminator = empty;
        else throw new TypeMismatch();
    }
                                                                                
    /** checks if no member is active
     */
    public boolean has_no_active_member() {
        check_destroyed();
        if (m_active_branch_index==-1) {
            return true;
        }
        else 
            return false;
    }
                                                                      
    /** initialise member variables to empty
     */
    private void initialise_member() {
        // Resets to the no-active-member state: position 0, empty name, no member.
        m_active_branch_index=-1;
        m_member_name="";
        m_member=null;
        m_index = 0;
    }

                                                                      
    /* returns the index of the member whose label matches the given
     * discriminator value; returns -1 if no label matches
     */
    private int is_valid_branch(DynAny da){
        try {
            int counter=-1;
            // The default member is skipped because its label is not a value the discriminator can
            // match; d is -1 when there is no default, so then no member is skipped.
            int c=unaliased_tc().member_count();
            //the default member is skipped when comparing labels
            int d=unaliased_tc().default_index(); 
            //search for discriminator value matching
            int i;
            for (i=0;i<c;i++) {
                if (!(i==d)) {
                Any a=unaliased_tc().member_label(i);
                // Each label is wrapped in a new DynAny so it can be compared with equal. The
                // first matching member wins.
                DynAny dyn_a=factory().create_dyn_any(a);
                if (dyn_a.equal(da)) {
                        counter=i;
                        break;
                    }
                }
            }
                                                                                
            return counter;
        }
        catch (Bounds ex1) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (BadKind ex6) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }  
        catch (InconsistentTypeCode ex4) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }                                                                                                                             
    } //is_valid_branch

    /** returns active member, or null if no member is active
     */
    public org.omg.DynamicAny.DynAny member() throws InvalidValue {
        check_destroyed();
        return m_member;
    }

    /** returns the type kind of the active member
    */
    public TCKind member_kind() throws InvalidValue {
        check_destroyed();
        return m_member.type().kind();
    }

    /** return active member name, or an empty string if no member is active
     */
    public String member_name() throws InvalidValue {
        check_destroyed();
        return m_member_name;
    }
                                               
    /** increments the index of union if possible
     *  @return false if index out of range, true otherwise
     */
    public boolean next() {
        check_destroyed();
        // Without an active member the discriminator is the only component, so there is no next
        // position.
        if ( m_active_branch_index == -1) { 
            m_index = -1;
            return false;
        }
        if (m_index == 0) {
            m_index = 1;
            return true;
        }
        else {
            m_index = -1;
            return false;
        }
    }

    /**
     * The order follows the union encoding: the discriminator is read first, and its value decides
     * which member, if any, is read next. If no label matches and there is no default, nothing
     * further is read from the stream.
     */
    protected void read_from(InputStream is) {
        ((DynAnyImpl)m_discriminator).read_from(is);

        //ask for the index
        int index=get_current_index();
                                                                                
      //create member from index
        create_member_from_index(index);
                                                                               
        if (!has_no_active_member())
            ((DynAnyImpl)m_member).read_from(is);

    }

    /** attempts to set the given index
     *  @param index index of member
     *  @return false if index out of bounds, true otherwise
     */

    public boolean seek(int index) {
        check_destroyed();
                                                                                
        // Position 1 exists only while a member is active; 0 and 1 are the only legal positions.
        if ( (index==1) && (m_active_branch_index == -1) ) {
            m_index = -1;
            return false;
        }
                                                                                
        if (index<0) {
            m_index=-1;
            return false;
        }
                                                                                
        if (index==0 || index==1) {
            m_index=index;
            return true;
        }
                                                                                
        return false;
    }

       /** sets the discriminator
    * @param dv the value to set the discriminator
    * @throws TypeMismatch if the type and value does not match discriminator type
    */
    public void set_discriminator(DynAny dv) throws TypeMismatch {
        check_destroyed();

        // The old value is copied before it is overwritten so that the member is rebuilt only when
        // the value really changes. Setting the same label again keeps the current member and its
        // contents. The type check runs before anything is modified.
        DynAny old_value=m_discriminator.copy();
        //check if discriminator of same type

        if (!dv.type().equal(m_discriminator.type()))
            throw new TypeMismatch();
        boolean exc=false;
        try {
            m_discriminator.from_any(dv.to_any());
        }
        catch (InvalidValue ex) {
            exc=true;
        }
        if (!(exc)) {
            // A changed value rebuilds the member with its initial contents, or clears it if no
            // label or default matches.
            if (!m_discriminator.equal(old_value)) {
                //create member from new index
                int index=get_current_index();
                create_member_from_index(index);
            }
        }
        else
            throw new TypeMismatch();
    }

    /** sets the discriminator value to that representing the first member
     *  in the union
     */
    private void set_discriminator_to_first_member() {
        try {
            // This is the label of member 0. If it equals the discriminator's current value,
            // set_discriminator does not rebuild the member, so the constructor creates member 0
            // itself afterwards.
            if (unaliased_tc().default_index() == 0) {
                set_discriminator_to_unused_value();
                return;
            }
            Any a=unaliased_tc().member_label(0);
            set_discriminator(factory().create_dyn_any(a));
        }
        catch (TypeMismatch  ex1) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (InconsistentTypeCode ex1) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (Bounds ex2) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
        catch (BadKind ex2) {
            throw new BAD_PARAM(CoreExceptionMessages.DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG,
                                1230242080,
                                CompletionStatus.COMPLETED_NO);
        }
    }


    /** makes the default member of the union the active member
     *  @throws TypeMismatch if no default member set
     */
    public void set_to_default_member() throws TypeMismatch {
        check_destroyed();
        // The member is cleared before the default is looked up, so it is already gone when
        // TypeMismatch is raised for a union without a default.
        initialise_member();
        try {
            int default_index = unaliased_tc().default_index();
            if (default_index == -1) {
                //no default branch.
                throw new TypeMismatch();
            }
            else {
                set_discriminator_to_unused_value();
                create_member_from_index(default_index);
            }
                                                                                
        }
        catch (BadKind ex) {
            throw new TypeMismatch();
        }
    }
                                                                                

    /** clears the active member and sets the discriminator to a value
     * that is not used as a label
     * @throws TypeMismatch if the union has a default member or no such value exists
     */
    public void set_to_no_active_member() throws TypeMismatch {
        check_destroyed();
        // A union with a default branch always has an active member, so it cannot be put into the
        // no-active-member state.
        initialise_member();
        int default_index;

        try {
         default_index = unaliased_tc().default_index();
            if (default_index != -1) {
                //make sure no default exists
                throw new TypeMismatch();
            }
        }
        catch (BadKind ex6) {
            throw new TypeMismatch();
        }
                                                                                
        find_unused_discriminator();
    }

    /** internal: sets the discriminator to a value that is not used as a label, unless it
     *  already holds one
     *  @throws TypeMismatch if no such value exists
     */
    private void set_discriminator_to_unused_value() throws TypeMismatch {
        if (is_valid_branch(m_discriminator) == -1) return;
        find_unused_discriminator();
    }

    /** internal: sets the discriminator to a value that is not used as a label
     *  @throws TypeMismatch if no such value exists
     */
    private void find_unused_discriminator() throws TypeMismatch {
        // Each discriminator kind needs its own search for a value that is not a label. For any
        // other kind the discriminator is left unchanged.
        switch (m_discriminator.type().kind().value()) {
        case TCKind._tk_char:
        case TCKind._tk_wchar:
            get_non_active_numeric((long)-Character.MIN_VALUE,(long)Character.MAX_VALUE,CHAR);
            break;
        case TCKind._tk_short:
        case TCKind._tk_ushort:
            get_non_active_numeric(Short.MIN_VALUE,Short.MAX_VALUE,SHORT);
            break;
        case TCKind._tk_long:
        case TCKind._tk_ulong:
            get_non_active_numeric(Integer.MIN_VALUE,Integer.MAX_VALUE,INT);
            break;
        case TCKind._tk_boolean:
            get_non_active_bool();
            break;
        case TCKind._tk_enum :
            get_non_active_enum();
            break;
        case TCKind._tk_longlong :
        case TCKind._tk_ulonglong:
            get_non_active_numeric(Long.MIN_VALUE,Long.MAX_VALUE,LONG);
            break;
        default:
            break;
        }
    }

    public String toString() {
        return "DynUnionImpl";
    }

    /**
     * This mirrors read_from: the discriminator first, then the member only if one is active.
     */
    protected void write_to(OutputStream os) {
        ((DynAnyImpl)m_discriminator).write_to (os);
        if (m_member != null)
            ((DynAnyImpl)m_member).write_to(os);
    }
                                                                                

    /**
     * m_discriminator is never null between construction and destroy.
     */
    private DynAny m_discriminator;
    private DynAny m_member=null;
    /**
     * 0 is the discriminator, 1 the active member, -1 no current component.
     */
    private int m_index;
    private String m_member_name=""; 
    private int m_active_branch_index=-1;
    /**
     * These select the insert call used in get_non_active_numeric.
     */
    final static int LONG = 0;
    final static int INT = 1;
    final static int SHORT = 2;
    final static int CHAR = 3;
}
