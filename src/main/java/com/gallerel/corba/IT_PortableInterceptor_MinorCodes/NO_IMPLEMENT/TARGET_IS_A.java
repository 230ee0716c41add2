package com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT;

/**
  * Class indicated whether request forming of target object works or not.
  * NO_IMPLEMENT can be one of the following minor codes.  
  *   Unknown   - indicates cannot map sequence of bytes of key in IOR to 
  *               a object id. 
  *   ObjectId  - indicates object_id unknown (possibly created after 
  *               incarnation.)
  *   AdapterId - indicates adapter name unknown (possibly created after
  *               incarnation.) 
  *   Arguments - error occurred while unmarhsalling arguments
  * 
  * TargetIsA - The RepositoryId the request object?
  * TargetMDI - The own rendevous point dispatching request to the ORB
  * 
  * Invalid Profile Unknown
  * Invalid Profile ObjectId
  * Invalid Profile Adapter
  * Invalid Profile Arguements
  * Invalid Profile TargetIsA
  * Invalid Profile TargetMDI
  */ 

public interface TARGET_IS_A {
  /**
   * Equals 0x49541503, base 0x49541500 plus 3. The offsets in this NO_IMPLEMENT series must stay
   * distinct so that each minor code keeps mapping to exactly one cause.
   */
  int value = 1230247171;
}
