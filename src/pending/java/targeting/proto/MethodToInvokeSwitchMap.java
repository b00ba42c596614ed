/*
 * Builds a table from each i6_2 constant's ordinal to a fixed case number from 1 to 7, so a switch
 * on these numbers stays correct even if the enum's ordinal order differs at runtime.
 */
package targeting.proto;

import com.google.protobuf.i6_2;

public abstract class MethodToInvokeSwitchMap {
  /**
   * Sized to the number of constants; entries not assigned below stay 0. If NEW_BUILDER had
   * ordinal 3, index 3 would hold 2.
   */
  public static final int[] $SwitchMap$com$google$protobuf$i6_2 = new int[i6_2.values().length];

  // Constants missing at runtime are skipped.
  static {
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$i6_2[i6_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
