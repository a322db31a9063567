/*
 * Builds twenty-two lookup tables, one for each type named below. Each type's values() and
 * ordinal() mark it as an enum. Every table maps a constant's ordinal() to a fixed number counted
 * from 1, in the order the constants are listed. Each array is sized by its type's
 * values().length, so every ordinal is a valid index, and the slot of any constant not named here
 * keeps the int default 0. The static blocks run once, top to bottom, when H0 is first
 * initialized, and each assignment sits in its own try. A constant missing at run time therefore
 * leaves only its own slot at 0 while the rest of its table still fills. The tables share no data,
 * and a number read from one means nothing in another.
 */
package org.hl7.fhir.r4.model;

/**
 * H0 is abstract and has only static members, so no instance of it is ever created directly.
 * Package-private access limits the tables to code in org.hl7.fhir.r4.model. The first read of any
 * field initializes H0, which runs every field initializer and then every static block below. That
 * in turn initializes all twenty-two referenced types, because each initializer calls values() on
 * its type.
 */
abstract class H0 {
  /**
   * Table for m1, sized by m1.values().length, so every m1 ordinal from 0 to length minus 1
   * indexes inside it. Seven constants are listed, so a seven-constant m1 ends with every slot
   * holding one of 1 through 7. The final modifier fixes only the array reference; the int entries
   * stay writable by any code in the package.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$m1 = new int[org.hl7.fhir.r4.model.m1.values().length];
  /**
   * Table for k1, with ten listed constants. The field initializers run before the static blocks
   * because they come first in the class body. That order is required: a block that reads a field
   * by simple name above the field's declaration does not compile.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$k1 = new int[org.hl7.fhir.r4.model.k1.values().length];
  /**
   * Table for j1, with 149 entries. For every name it shares with X0, the number here equals X0's
   * number minus 63. For example, ACCOUNT is 1 here and 64 in X0, and NULL is 149 here and 212 in
   * X0.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$j1 = new int[org.hl7.fhir.r4.model.j1.values().length];
  /**
   * Table for i1: fifteen named constants plus NULL, sixteen in all. Every named constant also
   * appears in j1, but numbering restarts at 1, so i1.TASK is 14 while j1.TASK is 142. Numbers
   * from different tables must never be compared or mixed.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$i1 = new int[org.hl7.fhir.r4.model.i1.values().length];
  /**
   * Table for g1, with five listed constants. Any g1 constant other than QUEUED, COMPLETE, ERROR,
   * PARTIAL or NULL reads 0 here.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$g1 = new int[org.hl7.fhir.r4.model.g1.values().length];
  /**
   * Table for e1, with five entries. As in every table in this class, NULL is listed last and
   * takes the highest number, here 5.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$e1 = new int[org.hl7.fhir.r4.model.e1.values().length];
  /**
   * Table for c1, with four entries; DISPLAY, PRINT and PRINTOPER take 1 to 3 and NULL takes 4.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$c1 = new int[org.hl7.fhir.r4.model.c1.values().length];
  /**
   * Table for b1, whose block names only NULL. If b1 has more constants than that, their slots all
   * stay 0 and only NULL's slot holds 1.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$b1 = new int[org.hl7.fhir.r4.model.b1.values().length];
  /**
   * Table for a1: nine named constants that also occur in j1, then NULL at 10. The a1 numbers are
   * independent of j1's; MEASURE is 5 here and 73 in j1.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$a1 = new int[org.hl7.fhir.r4.model.a1.values().length];
  /**
   * Table for Y0: twenty-four constants with underscore-prefixed names, numbered in listed order,
   * then NULL at 25. Nothing here depends on what those names spell; each name is only resolved to
   * an ordinal.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$Y0 = new int[org.hl7.fhir.r4.model.Y0.values().length];
  /**
   * Table for X0, with 212 entries. Numbers 1 to 63 match R0 name for name. Numbers 64 to 211
   * repeat the j1 names shifted up by 63, and NULL takes 212.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$X0 = new int[org.hl7.fhir.r4.model.X0.values().length];
  /**
   * Table for W0, with 214 entries. Numbers 1 to 211 match X0 exactly, then TYPE takes 212, ANY
   * 213 and NULL 214. X0's NULL and W0's TYPE thus share the number 212 but live in separate
   * tables.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$W0 = new int[org.hl7.fhir.r4.model.W0.values().length];
  /**
   * Table for V0, with 35 entries. PROCESSRESPONSE, at 30, is the one listed name here that
   * appears in neither j1 nor X0.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$V0 = new int[org.hl7.fhir.r4.model.V0.values().length];
  /**
   * Table for T0, with four entries: CURRENT, SUPERSEDED, ENTEREDINERROR and NULL.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$T0 = new int[org.hl7.fhir.r4.model.T0.values().length];
  /**
   * Table for S0, with seven entries; its six named constants all also occur in j1 under different
   * numbers.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$S0 = new int[org.hl7.fhir.r4.model.S0.values().length];
  /**
   * Table for R0, with 64 entries. ADDRESS through XHTML take 1 to 63, the same numbers those
   * names have in X0 and W0, and NULL takes 64.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$R0 = new int[org.hl7.fhir.r4.model.R0.values().length];
  /**
   * Table for Q0, with sixteen entries, the last being NULL.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$Q0 = new int[org.hl7.fhir.r4.model.Q0.values().length];
  /**
   * Table for O0, with eleven entries.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$O0 = new int[org.hl7.fhir.r4.model.O0.values().length];
  /**
   * Table for M0, with five entries.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$M0 = new int[org.hl7.fhir.r4.model.M0.values().length];
  /**
   * Table for L0, with seven entries. Its constants include the one- and two-letter names H, D,
   * WK, MO and A, which are resolved like any others.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$L0 = new int[org.hl7.fhir.r4.model.L0.values().length];
  /**
   * Table for J0, with five entries.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$J0 = new int[org.hl7.fhir.r4.model.J0.values().length];
  /**
   * Table for I0, with three entries: TYPE, ANY and NULL. These are the same three names that end
   * the W0 list, but here they take 1, 2 and 3 instead of 212, 213 and 214.
   */
  static final int[] $SwitchMap$org$hl7$fhir$r4$model$I0 = new int[org.hl7.fhir.r4.model.I0.values().length];
  static {
      // The m1 block is the first static block to run, once all twenty-two arrays exist. Each
      // assignment has its own try, so a NoSuchFieldError on one name skips only that name's slot.
      // One try around the whole block would instead leave every later entry of the table at 0.
      try {
        // The reference to m1.TRUE is resolved when this line first runs, and NoSuchFieldError
        // arises only if the loaded m1 has no constant of that name. Whatever ordinal TRUE has,
        // its slot receives 1, so the number stays the same even if m1's constants are declared in
        // another order.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.TRUE.ordinal()] = 1;
      } catch (final NoSuchFieldError e) {}
      try {
        // FALSE gets 2. If m1 declares TRUE then FALSE, ordinals 0 and 1 map to 1 and 2. If FALSE
        // were declared first, slot 0 would hold 2 and slot 1 would hold 1, and looking up FALSE
        // would still give 2.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.FALSE.ordinal()] = 2;
      } catch (final NoSuchFieldError e) {}
      try {
        // TRACE gets 3. The value written depends only on the position of this line in the block,
        // never on TRACE's ordinal.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.TRACE.ordinal()] = 3;
      } catch (final NoSuchFieldError e) {}
      try {
        // SUFFICIENT gets 4. Within each table the numbers run in strict listed order without
        // repeats, so no two listed constants share a number.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.SUFFICIENT.ordinal()] = 4;
      } catch (final NoSuchFieldError e) {}
      try {
        // WITHDRAWN gets 5. If this name were missing from m1 at run time, slot lookups for the
        // remaining constants would still give 1 to 4, 6 and 7.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.WITHDRAWN.ordinal()] = 5;
      } catch (final NoSuchFieldError e) {}
      try {
        // NILKNOWN gets 6.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.NILKNOWN.ordinal()] = 6;
      } catch (final NoSuchFieldError e) {}
      try {
        // NULL gets 7, the last m1 number. Only a 0 read from the table shows that an m1 value had
        // no line here.
        $SwitchMap$org$hl7$fhir$r4$model$m1[org.hl7.fhir.r4.model.m1.NULL.ordinal()] = 7;
      } catch (final NoSuchFieldError e) {}
    }
  static {
    // The k1 block runs second. The catch blocks swallow the error, so a constant renamed in k1 is
    // not reported at this point; its slot simply reads 0 when looked up later.
    try {
      // NUMBER gets 1. The number is local to k1, and NUMBER appears in no other table of this
      // class.
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.NUMBER.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.DATE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      // STRING gets 3 here, while X0, W0 and R0 each give their own STRING constant 57. Equal
      // names in different types occupy unrelated slots in unrelated arrays.
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.STRING.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      // TOKEN gets 4.
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.TOKEN.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.REFERENCE.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      // COMPOSITE gets 6.
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.COMPOSITE.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.QUANTITY.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      // URI gets 8; the URI constants of X0, W0 and R0 each take 60 in their own tables.
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.URI.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.SPECIAL.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 10. A ten-constant k1 then has all ten slots nonzero after this line, and a
      // longer k1 keeps 0 in the extra slots.
      $SwitchMap$org$hl7$fhir$r4$model$k1[org.hl7.fhir.r4.model.k1.NULL.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The j1 block fills 149 slots. Its names follow alphabetical order with NULL placed last, the
    // same order in which X0 lists them from 64 on.
    try {
      // ACCOUNT gets 1, which X0 gives as 64. The fixed gap of 63 between the two tables holds for
      // every shared name because both lists follow the same sequence.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ACCOUNT.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      // ACTIVITYDEFINITION gets 2 here, 1 in a1, 1 in S0 and 65 in X0. This shows that one name
      // carries a different number in each table.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ACTIVITYDEFINITION.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ADVERSEEVENT.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ALLERGYINTOLERANCE.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.APPOINTMENT.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.APPOINTMENTRESPONSE.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.AUDITEVENT.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.BASIC.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.BINARY.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.BIOLOGICALLYDERIVEDPRODUCT.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.BODYSTRUCTURE.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      // BUNDLE gets 12; 12 plus 63 gives X0's BUNDLE number, 75.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.BUNDLE.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CAPABILITYSTATEMENT.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CAREPLAN.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CARETEAM.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CATALOGENTRY.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CHARGEITEM.ordinal()] = 17;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CHARGEITEMDEFINITION.ordinal()] = 18;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CLAIM.ordinal()] = 19;
    } catch (final NoSuchFieldError e) {}
    try {
      // CLAIMRESPONSE gets 20 here, 83 in X0 and 2 in V0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CLAIMRESPONSE.ordinal()] = 20;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CLINICALIMPRESSION.ordinal()] = 21;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CODESYSTEM.ordinal()] = 22;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COMMUNICATION.ordinal()] = 23;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COMMUNICATIONREQUEST.ordinal()] = 24;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COMPARTMENTDEFINITION.ordinal()] = 25;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COMPOSITION.ordinal()] = 26;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CONCEPTMAP.ordinal()] = 27;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CONDITION.ordinal()] = 28;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CONSENT.ordinal()] = 29;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.CONTRACT.ordinal()] = 30;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COVERAGE.ordinal()] = 31;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COVERAGEELIGIBILITYREQUEST.ordinal()] = 32;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.COVERAGEELIGIBILITYRESPONSE.ordinal()] = 33;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DETECTEDISSUE.ordinal()] = 34;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DEVICE.ordinal()] = 35;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DEVICEDEFINITION.ordinal()] = 36;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DEVICEMETRIC.ordinal()] = 37;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DEVICEREQUEST.ordinal()] = 38;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DEVICEUSESTATEMENT.ordinal()] = 39;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DIAGNOSTICREPORT.ordinal()] = 40;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DOCUMENTMANIFEST.ordinal()] = 41;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DOCUMENTREFERENCE.ordinal()] = 42;
    } catch (final NoSuchFieldError e) {}
    try {
      // DOMAINRESOURCE gets 43, which matches X0's 106 under the shift of 63.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.DOMAINRESOURCE.ordinal()] = 43;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EFFECTEVIDENCESYNTHESIS.ordinal()] = 44;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ENCOUNTER.ordinal()] = 45;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ENDPOINT.ordinal()] = 46;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ENROLLMENTREQUEST.ordinal()] = 47;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ENROLLMENTRESPONSE.ordinal()] = 48;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EPISODEOFCARE.ordinal()] = 49;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EVENTDEFINITION.ordinal()] = 50;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EVIDENCE.ordinal()] = 51;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EVIDENCEVARIABLE.ordinal()] = 52;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EXAMPLESCENARIO.ordinal()] = 53;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.EXPLANATIONOFBENEFIT.ordinal()] = 54;
    } catch (final NoSuchFieldError e) {}
    try {
      // FAMILYMEMBERHISTORY gets 55, which is 118 in X0 and 17 in V0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.FAMILYMEMBERHISTORY.ordinal()] = 55;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.FLAG.ordinal()] = 56;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.GOAL.ordinal()] = 57;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.GRAPHDEFINITION.ordinal()] = 58;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.GROUP.ordinal()] = 59;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.GUIDANCERESPONSE.ordinal()] = 60;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.HEALTHCARESERVICE.ordinal()] = 61;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.IMAGINGSTUDY.ordinal()] = 62;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.IMMUNIZATION.ordinal()] = 63;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.IMMUNIZATIONEVALUATION.ordinal()] = 64;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.IMMUNIZATIONRECOMMENDATION.ordinal()] = 65;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.IMPLEMENTATIONGUIDE.ordinal()] = 66;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.INSURANCEPLAN.ordinal()] = 67;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.INVOICE.ordinal()] = 68;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.LIBRARY.ordinal()] = 69;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.LINKAGE.ordinal()] = 70;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.LIST.ordinal()] = 71;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.LOCATION.ordinal()] = 72;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEASURE.ordinal()] = 73;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEASUREREPORT.ordinal()] = 74;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDIA.ordinal()] = 75;
    } catch (final NoSuchFieldError e) {}
    try {
      // MEDICATION gets 76, which is 139 in X0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICATION.ordinal()] = 76;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICATIONADMINISTRATION.ordinal()] = 77;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICATIONDISPENSE.ordinal()] = 78;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICATIONKNOWLEDGE.ordinal()] = 79;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICATIONREQUEST.ordinal()] = 80;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICATIONSTATEMENT.ordinal()] = 81;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCT.ordinal()] = 82;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTAUTHORIZATION.ordinal()] = 83;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTCONTRAINDICATION.ordinal()] = 84;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTINDICATION.ordinal()] = 85;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTINGREDIENT.ordinal()] = 86;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTINTERACTION.ordinal()] = 87;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTMANUFACTURED.ordinal()] = 88;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTPACKAGED.ordinal()] = 89;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTPHARMACEUTICAL.ordinal()] = 90;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MEDICINALPRODUCTUNDESIRABLEEFFECT.ordinal()] = 91;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MESSAGEDEFINITION.ordinal()] = 92;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MESSAGEHEADER.ordinal()] = 93;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.MOLECULARSEQUENCE.ordinal()] = 94;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.NAMINGSYSTEM.ordinal()] = 95;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.NUTRITIONORDER.ordinal()] = 96;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.OBSERVATION.ordinal()] = 97;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.OBSERVATIONDEFINITION.ordinal()] = 98;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.OPERATIONDEFINITION.ordinal()] = 99;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.OPERATIONOUTCOME.ordinal()] = 100;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ORGANIZATION.ordinal()] = 101;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.ORGANIZATIONAFFILIATION.ordinal()] = 102;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PARAMETERS.ordinal()] = 103;
    } catch (final NoSuchFieldError e) {}
    try {
      // PATIENT gets 104, which is 167 in both X0 and W0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PATIENT.ordinal()] = 104;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PAYMENTNOTICE.ordinal()] = 105;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PAYMENTRECONCILIATION.ordinal()] = 106;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PERSON.ordinal()] = 107;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PLANDEFINITION.ordinal()] = 108;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PRACTITIONER.ordinal()] = 109;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PRACTITIONERROLE.ordinal()] = 110;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PROCEDURE.ordinal()] = 111;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.PROVENANCE.ordinal()] = 112;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.QUESTIONNAIRE.ordinal()] = 113;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.QUESTIONNAIRERESPONSE.ordinal()] = 114;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RELATEDPERSON.ordinal()] = 115;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.REQUESTGROUP.ordinal()] = 116;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RESEARCHDEFINITION.ordinal()] = 117;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RESEARCHELEMENTDEFINITION.ordinal()] = 118;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RESEARCHSTUDY.ordinal()] = 119;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RESEARCHSUBJECT.ordinal()] = 120;
    } catch (final NoSuchFieldError e) {}
    try {
      // RESOURCE gets 121. It sits alphabetically between RESEARCHSUBJECT and RISKASSESSMENT, and
      // has 184 in X0 and W0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RESOURCE.ordinal()] = 121;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RISKASSESSMENT.ordinal()] = 122;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.RISKEVIDENCESYNTHESIS.ordinal()] = 123;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SCHEDULE.ordinal()] = 124;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SEARCHPARAMETER.ordinal()] = 125;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SERVICEREQUEST.ordinal()] = 126;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SLOT.ordinal()] = 127;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SPECIMEN.ordinal()] = 128;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SPECIMENDEFINITION.ordinal()] = 129;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.STRUCTUREDEFINITION.ordinal()] = 130;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.STRUCTUREMAP.ordinal()] = 131;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSCRIPTION.ordinal()] = 132;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCE.ordinal()] = 133;
    } catch (final NoSuchFieldError e) {}
    try {
      // SUBSTANCENUCLEICACID gets 134, which is 197 in X0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCENUCLEICACID.ordinal()] = 134;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCEPOLYMER.ordinal()] = 135;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCEPROTEIN.ordinal()] = 136;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCEREFERENCEINFORMATION.ordinal()] = 137;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCESOURCEMATERIAL.ordinal()] = 138;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUBSTANCESPECIFICATION.ordinal()] = 139;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUPPLYDELIVERY.ordinal()] = 140;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.SUPPLYREQUEST.ordinal()] = 141;
    } catch (final NoSuchFieldError e) {}
    try {
      // TASK gets 142. The same name is 14 in i1, 34 in V0 and 205 in X0, so a number taken from
      // this table is meaningful only against j1.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.TASK.ordinal()] = 142;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.TERMINOLOGYCAPABILITIES.ordinal()] = 143;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.TESTREPORT.ordinal()] = 144;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.TESTSCRIPT.ordinal()] = 145;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.VALUESET.ordinal()] = 146;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.VERIFICATIONRESULT.ordinal()] = 147;
    } catch (final NoSuchFieldError e) {}
    try {
      // VISIONPRESCRIPTION gets 148, the last named j1 constant; it is 211 in X0 and W0 and 15 in
      // i1.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.VISIONPRESCRIPTION.ordinal()] = 148;
    } catch (final NoSuchFieldError e) {}
    // This try guards only the NULL assignment, so a j1 without NULL leaves just that slot at 0.
    try {
      // NULL gets 149. Adding a name before this line while keeping the run contiguous would push
      // NULL to 150 and break the shift of 63 relative to X0.
      $SwitchMap$org$hl7$fhir$r4$model$j1[org.hl7.fhir.r4.model.j1.NULL.ordinal()] = 149;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The i1 block fills sixteen slots with names that form a subset of j1, renumbered from 1 in
    // the same alphabetical order.
    try {
      // APPOINTMENT gets 1, against 5 in j1 and 68 in X0.
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.APPOINTMENT.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.APPOINTMENTRESPONSE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.CAREPLAN.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.CLAIM.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // COMMUNICATIONREQUEST gets 5, against 24 in j1.
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.COMMUNICATIONREQUEST.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.CONTRACT.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.DEVICEREQUEST.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.ENROLLMENTREQUEST.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.IMMUNIZATIONRECOMMENDATION.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.MEDICATIONREQUEST.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.NUTRITIONORDER.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      // SERVICEREQUEST gets 12, against 126 in j1 and 189 in X0.
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.SERVICEREQUEST.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.SUPPLYREQUEST.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      // TASK gets 14.
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.TASK.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.VISIONPRESCRIPTION.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 16, which equals the table length if i1 has exactly these sixteen constants.
      $SwitchMap$org$hl7$fhir$r4$model$i1[org.hl7.fhir.r4.model.i1.NULL.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The g1 block fills five slots.
    try {
      // QUEUED gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$g1[org.hl7.fhir.r4.model.g1.QUEUED.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$g1[org.hl7.fhir.r4.model.g1.COMPLETE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      // ERROR gets 3 here and 10 in Q0; the two tables are indexed by different types, so the
      // entries never meet.
      $SwitchMap$org$hl7$fhir$r4$model$g1[org.hl7.fhir.r4.model.g1.ERROR.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$g1[org.hl7.fhir.r4.model.g1.PARTIAL.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 5.
      $SwitchMap$org$hl7$fhir$r4$model$g1[org.hl7.fhir.r4.model.g1.NULL.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The e1 block fills five slots.
    try {
      // DRAFT gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$e1[org.hl7.fhir.r4.model.e1.DRAFT.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$e1[org.hl7.fhir.r4.model.e1.ACTIVE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$e1[org.hl7.fhir.r4.model.e1.RETIRED.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      // UNKNOWN gets 4, the same number J0 gives its UNKNOWN, while Q0 gives its UNKNOWN 1. The
      // match with J0 is positional, not shared.
      $SwitchMap$org$hl7$fhir$r4$model$e1[org.hl7.fhir.r4.model.e1.UNKNOWN.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 5.
      $SwitchMap$org$hl7$fhir$r4$model$e1[org.hl7.fhir.r4.model.e1.NULL.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The c1 block fills four slots.
    try {
      // DISPLAY gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$c1[org.hl7.fhir.r4.model.c1.DISPLAY.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$c1[org.hl7.fhir.r4.model.c1.PRINT.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      // PRINTOPER gets 3. A lookup on PRINT returns 2 and one on PRINTOPER returns 3, even though
      // one name starts with the other; each name is resolved on its own.
      $SwitchMap$org$hl7$fhir$r4$model$c1[org.hl7.fhir.r4.model.c1.PRINTOPER.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 4.
      $SwitchMap$org$hl7$fhir$r4$model$c1[org.hl7.fhir.r4.model.c1.NULL.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The b1 block holds a single assignment, so at most one slot of the b1 table becomes nonzero.
    try {
      // NULL gets 1. For a b1 whose only constant is NULL, the table has length 1 and its single
      // slot holds 1.
      $SwitchMap$org$hl7$fhir$r4$model$b1[org.hl7.fhir.r4.model.b1.NULL.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The a1 block fills ten slots with nine resource names plus NULL.
    try {
      // ACTIVITYDEFINITION gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.ACTIVITYDEFINITION.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.CODESYSTEM.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.CONCEPTMAP.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.LIBRARY.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // MEASURE gets 5, against 73 in j1, 136 in X0 and 3 in S0.
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.MEASURE.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.PLANDEFINITION.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.STRUCTUREDEFINITION.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.STRUCTUREMAP.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.VALUESET.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 10.
      $SwitchMap$org$hl7$fhir$r4$model$a1[org.hl7.fhir.r4.model.a1.NULL.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The Y0 block fills twenty-five slots. The constant names begin with an underscore and are
    // matched exactly as written.
    try {
      // _0_01 gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_01.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_05.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_06.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_11.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // _0_0_80 gets 5. Names of different lengths such as _0_11 and _0_0_80 are simply listed one
      // after another; only their position sets the number.
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_0_80.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_0_81.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_0_82.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_4_0.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._0_5_0.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_0_0.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_0_1.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_0_2.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_1_0.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_4_0.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_6_0.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._1_8_0.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._3_0_0.ordinal()] = 17;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._3_0_1.ordinal()] = 18;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._3_0_2.ordinal()] = 19;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._3_3_0.ordinal()] = 20;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._3_5_0.ordinal()] = 21;
    } catch (final NoSuchFieldError e) {}
    try {
      // _4_0_0 gets 22.
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._4_0_0.ordinal()] = 22;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._4_0_1.ordinal()] = 23;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0._4_1_0.ordinal()] = 24;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 25, after the twenty-four underscore names.
      $SwitchMap$org$hl7$fhir$r4$model$Y0[org.hl7.fhir.r4.model.Y0.NULL.ordinal()] = 25;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The X0 block is the second longest at 212 entries. Element names come first, then primitive
    // names from BASE64BINARY on, then resource names from ACCOUNT on, and finally NULL.
    try {
      // ADDRESS gets 1, the same number in R0 and W0.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ADDRESS.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.AGE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ANNOTATION.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ATTACHMENT.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BACKBONEELEMENT.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      // CODEABLECONCEPT gets 6.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CODEABLECONCEPT.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CODING.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONTACTDETAIL.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONTACTPOINT.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONTRIBUTOR.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COUNT.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DATAREQUIREMENT.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DISTANCE.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DOSAGE.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DURATION.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      // ELEMENT gets 16.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ELEMENT.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ELEMENTDEFINITION.ordinal()] = 17;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EXPRESSION.ordinal()] = 18;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EXTENSION.ordinal()] = 19;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.HUMANNAME.ordinal()] = 20;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.IDENTIFIER.ordinal()] = 21;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MARKETINGSTATUS.ordinal()] = 22;
    } catch (final NoSuchFieldError e) {}
    try {
      // META gets 23.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.META.ordinal()] = 23;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MONEY.ordinal()] = 24;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MONEYQUANTITY.ordinal()] = 25;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.NARRATIVE.ordinal()] = 26;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PARAMETERDEFINITION.ordinal()] = 27;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PERIOD.ordinal()] = 28;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.POPULATION.ordinal()] = 29;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PRODCHARACTERISTIC.ordinal()] = 30;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PRODUCTSHELFLIFE.ordinal()] = 31;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.QUANTITY.ordinal()] = 32;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RANGE.ordinal()] = 33;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RATIO.ordinal()] = 34;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.REFERENCE.ordinal()] = 35;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RELATEDARTIFACT.ordinal()] = 36;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SAMPLEDDATA.ordinal()] = 37;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SIGNATURE.ordinal()] = 38;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SIMPLEQUANTITY.ordinal()] = 39;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCEAMOUNT.ordinal()] = 40;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TIMING.ordinal()] = 41;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TRIGGERDEFINITION.ordinal()] = 42;
    } catch (final NoSuchFieldError e) {}
    try {
      // USAGECONTEXT gets 43, the last name before the run that starts at BASE64BINARY.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.USAGECONTEXT.ordinal()] = 43;
    } catch (final NoSuchFieldError e) {}
    try {
      // BASE64BINARY gets 44, the first of the twenty primitive-style names that run through XHTML
      // at 63.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BASE64BINARY.ordinal()] = 44;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BOOLEAN.ordinal()] = 45;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CANONICAL.ordinal()] = 46;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CODE.ordinal()] = 47;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DATE.ordinal()] = 48;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DATETIME.ordinal()] = 49;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DECIMAL.ordinal()] = 50;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ID.ordinal()] = 51;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.INSTANT.ordinal()] = 52;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.INTEGER.ordinal()] = 53;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MARKDOWN.ordinal()] = 54;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.OID.ordinal()] = 55;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.POSITIVEINT.ordinal()] = 56;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.STRING.ordinal()] = 57;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TIME.ordinal()] = 58;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.UNSIGNEDINT.ordinal()] = 59;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.URI.ordinal()] = 60;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.URL.ordinal()] = 61;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.UUID.ordinal()] = 62;
    } catch (final NoSuchFieldError e) {}
    try {
      // XHTML gets 63, the highest number X0 shares with R0. Beyond this point X0 and R0 differ:
      // R0 puts NULL at 64, while X0 continues with ACCOUNT.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.XHTML.ordinal()] = 63;
    } catch (final NoSuchFieldError e) {}
    // Like every other try here, this one wraps exactly one assignment, so a missing ACCOUNT would
    // leave slot numbers for the following resource names unchanged.
    try {
      // ACCOUNT gets 64, which starts the copy of the j1 sequence shifted by 63.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ACCOUNT.ordinal()] = 64;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ACTIVITYDEFINITION.ordinal()] = 65;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ADVERSEEVENT.ordinal()] = 66;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ALLERGYINTOLERANCE.ordinal()] = 67;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.APPOINTMENT.ordinal()] = 68;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.APPOINTMENTRESPONSE.ordinal()] = 69;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.AUDITEVENT.ordinal()] = 70;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BASIC.ordinal()] = 71;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BINARY.ordinal()] = 72;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BIOLOGICALLYDERIVEDPRODUCT.ordinal()] = 73;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BODYSTRUCTURE.ordinal()] = 74;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.BUNDLE.ordinal()] = 75;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CAPABILITYSTATEMENT.ordinal()] = 76;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CAREPLAN.ordinal()] = 77;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CARETEAM.ordinal()] = 78;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CATALOGENTRY.ordinal()] = 79;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CHARGEITEM.ordinal()] = 80;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CHARGEITEMDEFINITION.ordinal()] = 81;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CLAIM.ordinal()] = 82;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CLAIMRESPONSE.ordinal()] = 83;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CLINICALIMPRESSION.ordinal()] = 84;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CODESYSTEM.ordinal()] = 85;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COMMUNICATION.ordinal()] = 86;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COMMUNICATIONREQUEST.ordinal()] = 87;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COMPARTMENTDEFINITION.ordinal()] = 88;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COMPOSITION.ordinal()] = 89;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONCEPTMAP.ordinal()] = 90;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONDITION.ordinal()] = 91;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONSENT.ordinal()] = 92;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.CONTRACT.ordinal()] = 93;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COVERAGE.ordinal()] = 94;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COVERAGEELIGIBILITYREQUEST.ordinal()] = 95;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.COVERAGEELIGIBILITYRESPONSE.ordinal()] = 96;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DETECTEDISSUE.ordinal()] = 97;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DEVICE.ordinal()] = 98;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DEVICEDEFINITION.ordinal()] = 99;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DEVICEMETRIC.ordinal()] = 100;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DEVICEREQUEST.ordinal()] = 101;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DEVICEUSESTATEMENT.ordinal()] = 102;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DIAGNOSTICREPORT.ordinal()] = 103;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DOCUMENTMANIFEST.ordinal()] = 104;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DOCUMENTREFERENCE.ordinal()] = 105;
    } catch (final NoSuchFieldError e) {}
    try {
      // DOMAINRESOURCE gets 106.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.DOMAINRESOURCE.ordinal()] = 106;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EFFECTEVIDENCESYNTHESIS.ordinal()] = 107;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ENCOUNTER.ordinal()] = 108;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ENDPOINT.ordinal()] = 109;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ENROLLMENTREQUEST.ordinal()] = 110;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ENROLLMENTRESPONSE.ordinal()] = 111;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EPISODEOFCARE.ordinal()] = 112;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EVENTDEFINITION.ordinal()] = 113;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EVIDENCE.ordinal()] = 114;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EVIDENCEVARIABLE.ordinal()] = 115;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EXAMPLESCENARIO.ordinal()] = 116;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.EXPLANATIONOFBENEFIT.ordinal()] = 117;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.FAMILYMEMBERHISTORY.ordinal()] = 118;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.FLAG.ordinal()] = 119;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.GOAL.ordinal()] = 120;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.GRAPHDEFINITION.ordinal()] = 121;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.GROUP.ordinal()] = 122;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.GUIDANCERESPONSE.ordinal()] = 123;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.HEALTHCARESERVICE.ordinal()] = 124;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.IMAGINGSTUDY.ordinal()] = 125;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.IMMUNIZATION.ordinal()] = 126;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.IMMUNIZATIONEVALUATION.ordinal()] = 127;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.IMMUNIZATIONRECOMMENDATION.ordinal()] = 128;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.IMPLEMENTATIONGUIDE.ordinal()] = 129;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.INSURANCEPLAN.ordinal()] = 130;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.INVOICE.ordinal()] = 131;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.LIBRARY.ordinal()] = 132;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.LINKAGE.ordinal()] = 133;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.LIST.ordinal()] = 134;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.LOCATION.ordinal()] = 135;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEASURE.ordinal()] = 136;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEASUREREPORT.ordinal()] = 137;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDIA.ordinal()] = 138;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICATION.ordinal()] = 139;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICATIONADMINISTRATION.ordinal()] = 140;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICATIONDISPENSE.ordinal()] = 141;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICATIONKNOWLEDGE.ordinal()] = 142;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICATIONREQUEST.ordinal()] = 143;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICATIONSTATEMENT.ordinal()] = 144;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCT.ordinal()] = 145;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTAUTHORIZATION.ordinal()] = 146;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTCONTRAINDICATION.ordinal()] = 147;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTINDICATION.ordinal()] = 148;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTINGREDIENT.ordinal()] = 149;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTINTERACTION.ordinal()] = 150;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTMANUFACTURED.ordinal()] = 151;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTPACKAGED.ordinal()] = 152;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTPHARMACEUTICAL.ordinal()] = 153;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MEDICINALPRODUCTUNDESIRABLEEFFECT.ordinal()] = 154;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MESSAGEDEFINITION.ordinal()] = 155;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MESSAGEHEADER.ordinal()] = 156;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.MOLECULARSEQUENCE.ordinal()] = 157;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.NAMINGSYSTEM.ordinal()] = 158;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.NUTRITIONORDER.ordinal()] = 159;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.OBSERVATION.ordinal()] = 160;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.OBSERVATIONDEFINITION.ordinal()] = 161;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.OPERATIONDEFINITION.ordinal()] = 162;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.OPERATIONOUTCOME.ordinal()] = 163;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ORGANIZATION.ordinal()] = 164;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.ORGANIZATIONAFFILIATION.ordinal()] = 165;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PARAMETERS.ordinal()] = 166;
    } catch (final NoSuchFieldError e) {}
    try {
      // PATIENT gets 167.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PATIENT.ordinal()] = 167;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PAYMENTNOTICE.ordinal()] = 168;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PAYMENTRECONCILIATION.ordinal()] = 169;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PERSON.ordinal()] = 170;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PLANDEFINITION.ordinal()] = 171;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PRACTITIONER.ordinal()] = 172;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PRACTITIONERROLE.ordinal()] = 173;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PROCEDURE.ordinal()] = 174;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.PROVENANCE.ordinal()] = 175;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.QUESTIONNAIRE.ordinal()] = 176;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.QUESTIONNAIRERESPONSE.ordinal()] = 177;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RELATEDPERSON.ordinal()] = 178;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.REQUESTGROUP.ordinal()] = 179;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RESEARCHDEFINITION.ordinal()] = 180;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RESEARCHELEMENTDEFINITION.ordinal()] = 181;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RESEARCHSTUDY.ordinal()] = 182;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RESEARCHSUBJECT.ordinal()] = 183;
    } catch (final NoSuchFieldError e) {}
    try {
      // RESOURCE gets 184.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RESOURCE.ordinal()] = 184;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RISKASSESSMENT.ordinal()] = 185;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.RISKEVIDENCESYNTHESIS.ordinal()] = 186;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SCHEDULE.ordinal()] = 187;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SEARCHPARAMETER.ordinal()] = 188;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SERVICEREQUEST.ordinal()] = 189;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SLOT.ordinal()] = 190;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SPECIMEN.ordinal()] = 191;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SPECIMENDEFINITION.ordinal()] = 192;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.STRUCTUREDEFINITION.ordinal()] = 193;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.STRUCTUREMAP.ordinal()] = 194;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSCRIPTION.ordinal()] = 195;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCE.ordinal()] = 196;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCENUCLEICACID.ordinal()] = 197;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCEPOLYMER.ordinal()] = 198;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCEPROTEIN.ordinal()] = 199;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCEREFERENCEINFORMATION.ordinal()] = 200;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCESOURCEMATERIAL.ordinal()] = 201;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUBSTANCESPECIFICATION.ordinal()] = 202;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUPPLYDELIVERY.ordinal()] = 203;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.SUPPLYREQUEST.ordinal()] = 204;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TASK.ordinal()] = 205;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TERMINOLOGYCAPABILITIES.ordinal()] = 206;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TESTREPORT.ordinal()] = 207;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.TESTSCRIPT.ordinal()] = 208;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.VALUESET.ordinal()] = 209;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.VERIFICATIONRESULT.ordinal()] = 210;
    } catch (final NoSuchFieldError e) {}
    try {
      // VISIONPRESCRIPTION gets 211, the last name X0 shares with W0.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.VISIONPRESCRIPTION.ordinal()] = 211;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 212, while the same number in W0 belongs to TYPE.
      $SwitchMap$org$hl7$fhir$r4$model$X0[org.hl7.fhir.r4.model.X0.NULL.ordinal()] = 212;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The W0 block is the longest at 214 entries. It repeats the X0 list number for number through
    // 211 and then adds TYPE and ANY before NULL.
    try {
      // ADDRESS gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ADDRESS.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.AGE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ANNOTATION.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ATTACHMENT.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BACKBONEELEMENT.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CODEABLECONCEPT.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CODING.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONTACTDETAIL.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONTACTPOINT.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONTRIBUTOR.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COUNT.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DATAREQUIREMENT.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DISTANCE.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DOSAGE.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DURATION.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ELEMENT.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ELEMENTDEFINITION.ordinal()] = 17;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EXPRESSION.ordinal()] = 18;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EXTENSION.ordinal()] = 19;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.HUMANNAME.ordinal()] = 20;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.IDENTIFIER.ordinal()] = 21;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MARKETINGSTATUS.ordinal()] = 22;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.META.ordinal()] = 23;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MONEY.ordinal()] = 24;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MONEYQUANTITY.ordinal()] = 25;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.NARRATIVE.ordinal()] = 26;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PARAMETERDEFINITION.ordinal()] = 27;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PERIOD.ordinal()] = 28;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.POPULATION.ordinal()] = 29;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PRODCHARACTERISTIC.ordinal()] = 30;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PRODUCTSHELFLIFE.ordinal()] = 31;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.QUANTITY.ordinal()] = 32;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RANGE.ordinal()] = 33;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RATIO.ordinal()] = 34;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.REFERENCE.ordinal()] = 35;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RELATEDARTIFACT.ordinal()] = 36;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SAMPLEDDATA.ordinal()] = 37;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SIGNATURE.ordinal()] = 38;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SIMPLEQUANTITY.ordinal()] = 39;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCEAMOUNT.ordinal()] = 40;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TIMING.ordinal()] = 41;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TRIGGERDEFINITION.ordinal()] = 42;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.USAGECONTEXT.ordinal()] = 43;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BASE64BINARY.ordinal()] = 44;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BOOLEAN.ordinal()] = 45;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CANONICAL.ordinal()] = 46;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CODE.ordinal()] = 47;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DATE.ordinal()] = 48;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DATETIME.ordinal()] = 49;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DECIMAL.ordinal()] = 50;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ID.ordinal()] = 51;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.INSTANT.ordinal()] = 52;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.INTEGER.ordinal()] = 53;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MARKDOWN.ordinal()] = 54;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.OID.ordinal()] = 55;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.POSITIVEINT.ordinal()] = 56;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.STRING.ordinal()] = 57;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TIME.ordinal()] = 58;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.UNSIGNEDINT.ordinal()] = 59;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.URI.ordinal()] = 60;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.URL.ordinal()] = 61;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.UUID.ordinal()] = 62;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.XHTML.ordinal()] = 63;
    } catch (final NoSuchFieldError e) {}
    try {
      // ACCOUNT gets 64, as in X0.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ACCOUNT.ordinal()] = 64;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ACTIVITYDEFINITION.ordinal()] = 65;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ADVERSEEVENT.ordinal()] = 66;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ALLERGYINTOLERANCE.ordinal()] = 67;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.APPOINTMENT.ordinal()] = 68;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.APPOINTMENTRESPONSE.ordinal()] = 69;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.AUDITEVENT.ordinal()] = 70;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BASIC.ordinal()] = 71;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BINARY.ordinal()] = 72;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BIOLOGICALLYDERIVEDPRODUCT.ordinal()] = 73;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BODYSTRUCTURE.ordinal()] = 74;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.BUNDLE.ordinal()] = 75;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CAPABILITYSTATEMENT.ordinal()] = 76;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CAREPLAN.ordinal()] = 77;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CARETEAM.ordinal()] = 78;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CATALOGENTRY.ordinal()] = 79;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CHARGEITEM.ordinal()] = 80;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CHARGEITEMDEFINITION.ordinal()] = 81;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CLAIM.ordinal()] = 82;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CLAIMRESPONSE.ordinal()] = 83;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CLINICALIMPRESSION.ordinal()] = 84;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CODESYSTEM.ordinal()] = 85;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COMMUNICATION.ordinal()] = 86;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COMMUNICATIONREQUEST.ordinal()] = 87;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COMPARTMENTDEFINITION.ordinal()] = 88;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COMPOSITION.ordinal()] = 89;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONCEPTMAP.ordinal()] = 90;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONDITION.ordinal()] = 91;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONSENT.ordinal()] = 92;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.CONTRACT.ordinal()] = 93;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COVERAGE.ordinal()] = 94;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COVERAGEELIGIBILITYREQUEST.ordinal()] = 95;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.COVERAGEELIGIBILITYRESPONSE.ordinal()] = 96;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DETECTEDISSUE.ordinal()] = 97;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DEVICE.ordinal()] = 98;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DEVICEDEFINITION.ordinal()] = 99;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DEVICEMETRIC.ordinal()] = 100;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DEVICEREQUEST.ordinal()] = 101;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DEVICEUSESTATEMENT.ordinal()] = 102;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DIAGNOSTICREPORT.ordinal()] = 103;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DOCUMENTMANIFEST.ordinal()] = 104;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DOCUMENTREFERENCE.ordinal()] = 105;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.DOMAINRESOURCE.ordinal()] = 106;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EFFECTEVIDENCESYNTHESIS.ordinal()] = 107;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ENCOUNTER.ordinal()] = 108;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ENDPOINT.ordinal()] = 109;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ENROLLMENTREQUEST.ordinal()] = 110;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ENROLLMENTRESPONSE.ordinal()] = 111;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EPISODEOFCARE.ordinal()] = 112;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EVENTDEFINITION.ordinal()] = 113;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EVIDENCE.ordinal()] = 114;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EVIDENCEVARIABLE.ordinal()] = 115;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EXAMPLESCENARIO.ordinal()] = 116;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.EXPLANATIONOFBENEFIT.ordinal()] = 117;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.FAMILYMEMBERHISTORY.ordinal()] = 118;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.FLAG.ordinal()] = 119;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.GOAL.ordinal()] = 120;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.GRAPHDEFINITION.ordinal()] = 121;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.GROUP.ordinal()] = 122;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.GUIDANCERESPONSE.ordinal()] = 123;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.HEALTHCARESERVICE.ordinal()] = 124;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.IMAGINGSTUDY.ordinal()] = 125;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.IMMUNIZATION.ordinal()] = 126;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.IMMUNIZATIONEVALUATION.ordinal()] = 127;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.IMMUNIZATIONRECOMMENDATION.ordinal()] = 128;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.IMPLEMENTATIONGUIDE.ordinal()] = 129;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.INSURANCEPLAN.ordinal()] = 130;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.INVOICE.ordinal()] = 131;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.LIBRARY.ordinal()] = 132;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.LINKAGE.ordinal()] = 133;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.LIST.ordinal()] = 134;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.LOCATION.ordinal()] = 135;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEASURE.ordinal()] = 136;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEASUREREPORT.ordinal()] = 137;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDIA.ordinal()] = 138;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICATION.ordinal()] = 139;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICATIONADMINISTRATION.ordinal()] = 140;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICATIONDISPENSE.ordinal()] = 141;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICATIONKNOWLEDGE.ordinal()] = 142;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICATIONREQUEST.ordinal()] = 143;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICATIONSTATEMENT.ordinal()] = 144;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCT.ordinal()] = 145;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTAUTHORIZATION.ordinal()] = 146;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTCONTRAINDICATION.ordinal()] = 147;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTINDICATION.ordinal()] = 148;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTINGREDIENT.ordinal()] = 149;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTINTERACTION.ordinal()] = 150;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTMANUFACTURED.ordinal()] = 151;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTPACKAGED.ordinal()] = 152;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTPHARMACEUTICAL.ordinal()] = 153;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MEDICINALPRODUCTUNDESIRABLEEFFECT.ordinal()] = 154;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MESSAGEDEFINITION.ordinal()] = 155;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MESSAGEHEADER.ordinal()] = 156;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.MOLECULARSEQUENCE.ordinal()] = 157;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.NAMINGSYSTEM.ordinal()] = 158;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.NUTRITIONORDER.ordinal()] = 159;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.OBSERVATION.ordinal()] = 160;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.OBSERVATIONDEFINITION.ordinal()] = 161;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.OPERATIONDEFINITION.ordinal()] = 162;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.OPERATIONOUTCOME.ordinal()] = 163;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ORGANIZATION.ordinal()] = 164;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ORGANIZATIONAFFILIATION.ordinal()] = 165;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PARAMETERS.ordinal()] = 166;
    } catch (final NoSuchFieldError e) {}
    try {
      // PATIENT gets 167, as in X0.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PATIENT.ordinal()] = 167;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PAYMENTNOTICE.ordinal()] = 168;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PAYMENTRECONCILIATION.ordinal()] = 169;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PERSON.ordinal()] = 170;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PLANDEFINITION.ordinal()] = 171;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PRACTITIONER.ordinal()] = 172;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PRACTITIONERROLE.ordinal()] = 173;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PROCEDURE.ordinal()] = 174;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.PROVENANCE.ordinal()] = 175;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.QUESTIONNAIRE.ordinal()] = 176;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.QUESTIONNAIRERESPONSE.ordinal()] = 177;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RELATEDPERSON.ordinal()] = 178;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.REQUESTGROUP.ordinal()] = 179;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RESEARCHDEFINITION.ordinal()] = 180;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RESEARCHELEMENTDEFINITION.ordinal()] = 181;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RESEARCHSTUDY.ordinal()] = 182;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RESEARCHSUBJECT.ordinal()] = 183;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RESOURCE.ordinal()] = 184;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RISKASSESSMENT.ordinal()] = 185;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.RISKEVIDENCESYNTHESIS.ordinal()] = 186;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SCHEDULE.ordinal()] = 187;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SEARCHPARAMETER.ordinal()] = 188;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SERVICEREQUEST.ordinal()] = 189;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SLOT.ordinal()] = 190;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SPECIMEN.ordinal()] = 191;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SPECIMENDEFINITION.ordinal()] = 192;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.STRUCTUREDEFINITION.ordinal()] = 193;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.STRUCTUREMAP.ordinal()] = 194;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSCRIPTION.ordinal()] = 195;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCE.ordinal()] = 196;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCENUCLEICACID.ordinal()] = 197;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCEPOLYMER.ordinal()] = 198;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCEPROTEIN.ordinal()] = 199;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCEREFERENCEINFORMATION.ordinal()] = 200;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCESOURCEMATERIAL.ordinal()] = 201;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUBSTANCESPECIFICATION.ordinal()] = 202;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUPPLYDELIVERY.ordinal()] = 203;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.SUPPLYREQUEST.ordinal()] = 204;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TASK.ordinal()] = 205;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TERMINOLOGYCAPABILITIES.ordinal()] = 206;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TESTREPORT.ordinal()] = 207;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TESTSCRIPT.ordinal()] = 208;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.VALUESET.ordinal()] = 209;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.VERIFICATIONRESULT.ordinal()] = 210;
    } catch (final NoSuchFieldError e) {}
    try {
      // VISIONPRESCRIPTION gets 211.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.VISIONPRESCRIPTION.ordinal()] = 211;
    } catch (final NoSuchFieldError e) {}
    // This try guards TYPE, one of the two names W0 has beyond the X0 list; only this slot is
    // affected if W0 lacks it.
    try {
      // TYPE gets 212.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.TYPE.ordinal()] = 212;
    } catch (final NoSuchFieldError e) {}
    try {
      // ANY gets 213. I0 lists the same two names, TYPE and ANY, as 1 and 2.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.ANY.ordinal()] = 213;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 214. W0 is the only table here where NULL's number is larger than 212.
      $SwitchMap$org$hl7$fhir$r4$model$W0[org.hl7.fhir.r4.model.W0.NULL.ordinal()] = 214;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The V0 block fills thirty-five slots, alphabetically by name, with NULL last.
    try {
      // CHARGEITEM gets 1, against 17 in j1 and 80 in X0.
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.CHARGEITEM.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.CLAIMRESPONSE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.CLINICALIMPRESSION.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.COMMUNICATION.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.COMPOSITION.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.CONDITION.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.CONSENT.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.COVERAGE.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.DEVICEUSESTATEMENT.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      // DIAGNOSTICREPORT gets 10.
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.DIAGNOSTICREPORT.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.DOCUMENTMANIFEST.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.DOCUMENTREFERENCE.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.ENCOUNTER.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.ENROLLMENTRESPONSE.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.EPISODEOFCARE.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.EXPLANATIONOFBENEFIT.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.FAMILYMEMBERHISTORY.ordinal()] = 17;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.GUIDANCERESPONSE.ordinal()] = 18;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.IMAGINGSTUDY.ordinal()] = 19;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.IMMUNIZATION.ordinal()] = 20;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.MEASUREREPORT.ordinal()] = 21;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.MEDIA.ordinal()] = 22;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.MEDICATIONADMINISTRATION.ordinal()] = 23;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.MEDICATIONDISPENSE.ordinal()] = 24;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.MEDICATIONSTATEMENT.ordinal()] = 25;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.OBSERVATION.ordinal()] = 26;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.PAYMENTNOTICE.ordinal()] = 27;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.PAYMENTRECONCILIATION.ordinal()] = 28;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.PROCEDURE.ordinal()] = 29;
    } catch (final NoSuchFieldError e) {}
    try {
      // PROCESSRESPONSE gets 30.
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.PROCESSRESPONSE.ordinal()] = 30;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.QUESTIONNAIRERESPONSE.ordinal()] = 31;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.RISKASSESSMENT.ordinal()] = 32;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.SUPPLYDELIVERY.ordinal()] = 33;
    } catch (final NoSuchFieldError e) {}
    try {
      // TASK gets 34.
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.TASK.ordinal()] = 34;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 35.
      $SwitchMap$org$hl7$fhir$r4$model$V0[org.hl7.fhir.r4.model.V0.NULL.ordinal()] = 35;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The T0 block fills four slots.
    try {
      // CURRENT gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$T0[org.hl7.fhir.r4.model.T0.CURRENT.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$T0[org.hl7.fhir.r4.model.T0.SUPERSEDED.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$T0[org.hl7.fhir.r4.model.T0.ENTEREDINERROR.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 4.
      $SwitchMap$org$hl7$fhir$r4$model$T0[org.hl7.fhir.r4.model.T0.NULL.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The S0 block fills seven slots with six resource names and NULL.
    try {
      // ACTIVITYDEFINITION gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.ACTIVITYDEFINITION.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.EVENTDEFINITION.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.MEASURE.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.OPERATIONDEFINITION.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.PLANDEFINITION.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.QUESTIONNAIRE.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 7.
      $SwitchMap$org$hl7$fhir$r4$model$S0[org.hl7.fhir.r4.model.S0.NULL.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The R0 block fills sixty-four slots and covers exactly the leading 63 names of X0 and W0,
    // with the same numbers.
    try {
      // ADDRESS gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.ADDRESS.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.AGE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.ANNOTATION.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.ATTACHMENT.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.BACKBONEELEMENT.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CODEABLECONCEPT.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CODING.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CONTACTDETAIL.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CONTACTPOINT.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CONTRIBUTOR.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.COUNT.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DATAREQUIREMENT.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DISTANCE.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DOSAGE.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DURATION.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.ELEMENT.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.ELEMENTDEFINITION.ordinal()] = 17;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.EXPRESSION.ordinal()] = 18;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.EXTENSION.ordinal()] = 19;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.HUMANNAME.ordinal()] = 20;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.IDENTIFIER.ordinal()] = 21;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.MARKETINGSTATUS.ordinal()] = 22;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.META.ordinal()] = 23;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.MONEY.ordinal()] = 24;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.MONEYQUANTITY.ordinal()] = 25;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.NARRATIVE.ordinal()] = 26;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.PARAMETERDEFINITION.ordinal()] = 27;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.PERIOD.ordinal()] = 28;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.POPULATION.ordinal()] = 29;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.PRODCHARACTERISTIC.ordinal()] = 30;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.PRODUCTSHELFLIFE.ordinal()] = 31;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.QUANTITY.ordinal()] = 32;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.RANGE.ordinal()] = 33;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.RATIO.ordinal()] = 34;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.REFERENCE.ordinal()] = 35;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.RELATEDARTIFACT.ordinal()] = 36;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.SAMPLEDDATA.ordinal()] = 37;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.SIGNATURE.ordinal()] = 38;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.SIMPLEQUANTITY.ordinal()] = 39;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.SUBSTANCEAMOUNT.ordinal()] = 40;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.TIMING.ordinal()] = 41;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.TRIGGERDEFINITION.ordinal()] = 42;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.USAGECONTEXT.ordinal()] = 43;
    } catch (final NoSuchFieldError e) {}
    try {
      // BASE64BINARY gets 44, matching X0 and W0.
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.BASE64BINARY.ordinal()] = 44;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.BOOLEAN.ordinal()] = 45;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CANONICAL.ordinal()] = 46;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.CODE.ordinal()] = 47;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DATE.ordinal()] = 48;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DATETIME.ordinal()] = 49;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.DECIMAL.ordinal()] = 50;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.ID.ordinal()] = 51;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.INSTANT.ordinal()] = 52;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.INTEGER.ordinal()] = 53;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.MARKDOWN.ordinal()] = 54;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.OID.ordinal()] = 55;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.POSITIVEINT.ordinal()] = 56;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.STRING.ordinal()] = 57;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.TIME.ordinal()] = 58;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.UNSIGNEDINT.ordinal()] = 59;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.URI.ordinal()] = 60;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.URL.ordinal()] = 61;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.UUID.ordinal()] = 62;
    } catch (final NoSuchFieldError e) {}
    try {
      // XHTML gets 63, the last named R0 constant.
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.XHTML.ordinal()] = 63;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 64. The same number goes to ACCOUNT in X0 and W0, so an R0 number above 63 does
      // not line up with those tables.
      $SwitchMap$org$hl7$fhir$r4$model$R0[org.hl7.fhir.r4.model.R0.NULL.ordinal()] = 64;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The Q0 block fills sixteen slots.
    try {
      // UNKNOWN gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.UNKNOWN.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.ASKEDUNKNOWN.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.TEMPUNKNOWN.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NOTASKED.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.ASKEDDECLINED.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.MASKED.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NOTAPPLICABLE.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.UNSUPPORTED.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.ASTEXT.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.ERROR.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      // NOTANUMBER gets 11.
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NOTANUMBER.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NEGATIVEINFINITY.ordinal()] = 12;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.POSITIVEINFINITY.ordinal()] = 13;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NOTPERFORMED.ordinal()] = 14;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NOTPERMITTED.ordinal()] = 15;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 16.
      $SwitchMap$org$hl7$fhir$r4$model$Q0[org.hl7.fhir.r4.model.Q0.NULL.ordinal()] = 16;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The O0 block fills eleven slots.
    try {
      // RELATEDTO gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.RELATEDTO.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.EQUIVALENT.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      // EQUAL gets 3, right after EQUIVALENT at 2.
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.EQUAL.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.WIDER.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.SUBSUMES.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.NARROWER.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.SPECIALIZES.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.INEXACT.ordinal()] = 8;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.UNMATCHED.ordinal()] = 9;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.DISJOINT.ordinal()] = 10;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 11.
      $SwitchMap$org$hl7$fhir$r4$model$O0[org.hl7.fhir.r4.model.O0.NULL.ordinal()] = 11;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The M0 block fills five slots.
    try {
      // REQUIRED gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$M0[org.hl7.fhir.r4.model.M0.REQUIRED.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$M0[org.hl7.fhir.r4.model.M0.EXTENSIBLE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$M0[org.hl7.fhir.r4.model.M0.PREFERRED.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$M0[org.hl7.fhir.r4.model.M0.EXAMPLE.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 5.
      $SwitchMap$org$hl7$fhir$r4$model$M0[org.hl7.fhir.r4.model.M0.NULL.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The L0 block fills seven slots.
    try {
      // MIN gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.MIN.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      // H gets 2. Short names are resolved exactly like long ones, by field name on L0.
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.H.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.D.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.WK.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.MO.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
    try {
      // A gets 6.
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.A.ordinal()] = 6;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 7.
      $SwitchMap$org$hl7$fhir$r4$model$L0[org.hl7.fhir.r4.model.L0.NULL.ordinal()] = 7;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The J0 block fills five slots.
    try {
      // MALE gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$J0[org.hl7.fhir.r4.model.J0.MALE.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$J0[org.hl7.fhir.r4.model.J0.FEMALE.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$J0[org.hl7.fhir.r4.model.J0.OTHER.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
    try {
      $SwitchMap$org$hl7$fhir$r4$model$J0[org.hl7.fhir.r4.model.J0.UNKNOWN.ordinal()] = 4;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 5.
      $SwitchMap$org$hl7$fhir$r4$model$J0[org.hl7.fhir.r4.model.J0.NULL.ordinal()] = 5;
    } catch (final NoSuchFieldError e) {}
  }
  static {
    // The I0 block is the last static block to run. Once it completes, H0's initialization is
    // done, and threads that read any table after that see all twenty-two arrays filled.
    try {
      // TYPE gets 1.
      $SwitchMap$org$hl7$fhir$r4$model$I0[org.hl7.fhir.r4.model.I0.TYPE.ordinal()] = 1;
    } catch (final NoSuchFieldError e) {}
    try {
      // ANY gets 2.
      $SwitchMap$org$hl7$fhir$r4$model$I0[org.hl7.fhir.r4.model.I0.ANY.ordinal()] = 2;
    } catch (final NoSuchFieldError e) {}
    try {
      // NULL gets 3. For a three-constant I0, every slot is nonzero after this line.
      $SwitchMap$org$hl7$fhir$r4$model$I0[org.hl7.fhir.r4.model.I0.NULL.ordinal()] = 3;
    } catch (final NoSuchFieldError e) {}
  }
}
