/*
 * Builds four lookup tables, one per enum type, that turn a constant's ordinal() into a fixed
 * small case number, so switch code can branch on that number rather than on the raw ordinal. Each
 * table is an int array sized to its enum's values().length and filled once in the static
 * initializer; slots for constants that are not listed keep Java's default of 0. Each assignment
 * sits in its own try block that swallows NoSuchFieldError, so a constant missing from the enum
 * loaded at run time leaves only its own slot at 0. Callers read a table as
 * TABLE[constant.ordinal()].
 */
package org.hl7.fhir.r4.utils;

import org.hl7.fhir.r4.model.ExpressionNode;

/*
 * Ordinal lookup tables backing switch statements over enum constants.
 */
abstract class EnumSwitchMaps{
    /**
     * Sized from b.c.values().length, so any ordinal of b.c is a valid index. Only the three slots
     * for False, Null and True get labels 1 to 3, and any other slot reads 0.
     */
    static final int[] TRISTATE_ORDINALS=new int[b.c.values().length];
    /**
     * Holds labels 1 through 25 for the Operation constants assigned below. If Operation has more
     * constants than those, their slots read 0, which a switch keyed on this table cannot match to
     * any numbered case. A lookup needs a non-null constant, since calling ordinal() on null
     * throws NullPointerException.
     */
    static final int[] OPERATION_ORDINALS=new int[ExpressionNode.Operation.values().length];
    /**
     * Holds labels 1 through 5 for Kind. The stored label, not the ordinal, is what a switch
     * matches, so reordering Kind's constants moves a constant's index but not the label it reads.
     */
    static final int[] KIND_ORDINALS=new int[ExpressionNode.Kind.values().length];
    /**
     * The largest table, with labels 1 through 74. Names shared with Operation, such as As, Union,
     * Contains and MemberOf, get unrelated labels here because each enum has its own array.
     */
    static final int[] FUNCTION_ORDINALS=new int[ExpressionNode.Function.values().length];
    
    static {
        // Each assignment has its own try block. If the field is missing when this class
        // initializes, the field access throws NoSuchFieldError, the catch swallows it, and only
        // this slot stays 0. A single try around the whole block would stop at the first missing
        // constant and leave every later slot at 0.
        try{ TRISTATE_ORDINALS[b.c.False.ordinal()]=1;}
        catch(NoSuchFieldError e){}
        // The label goes to the slot at Null's ordinal. For example, if Null's ordinal were 0,
        // TRISTATE_ORDINALS[0] becomes 2, and a switch reading that slot takes the case numbered
        // 2.
        try{ TRISTATE_ORDINALS[b.c.Null.ordinal()]=2;}
        catch(NoSuchFieldError e){}
        // Labels rise by one in the order the constants are listed here, not in ordinal order. The
        // value a constant reads therefore depends only on its position in this list.
        try{ TRISTATE_ORDINALS[b.c.True.ordinal()]=3;}
        catch(NoSuchFieldError e){}
        // Numbering restarts at 1 for each table. Label 1 here and label 1 in TRISTATE_ORDINALS
        // are unrelated, because each switch reads from only one table.
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.And.ordinal()]=1;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Or.ordinal()]=2;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Implies.ordinal()]=3;}
        catch(NoSuchFieldError e){}
        // Equals gets 4 and Equivalent gets 5. Each label from 1 to 25 is used exactly once in
        // this table, so no two Operation constants share a case.
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Equals.ordinal()]=4;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Equivalent.ordinal()]=5;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.NotEquals.ordinal()]=6;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.NotEquivalent.ordinal()]=7;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.LessThan.ordinal()]=8;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Greater.ordinal()]=9;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.LessOrEqual.ordinal()]=10;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.GreaterOrEqual.ordinal()]=11;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Union.ordinal()]=12;}
        catch(NoSuchFieldError e){}
        // In, MemberOf and Contains take 13 to 15 in listing order. Function.MemberOf and
        // Function.Contains get their own labels further down, in FUNCTION_ORDINALS.
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.In.ordinal()]=13;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.MemberOf.ordinal()]=14;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Contains.ordinal()]=15;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Xor.ordinal()]=16;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Plus.ordinal()]=17;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Times.ordinal()]=18;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Minus.ordinal()]=19;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Concatenate.ordinal()]=20;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.DivideBy.ordinal()]=21;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Div.ordinal()]=22;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Mod.ordinal()]=23;}
        catch(NoSuchFieldError e){}
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.Is.ordinal()]=24;}
        catch(NoSuchFieldError e){}
        // As closes the Operation table at 25. Any Operation constant without an assignment here
        // reads 0, so adding a case for a new constant also needs a new try line with the next
        // free label, 26.
        try{ OPERATION_ORDINALS[ExpressionNode.Operation.As.ordinal()]=25;}
        catch(NoSuchFieldError e){}
        // Kind restarts at 1 and ends at 5 with Group. A Kind constant outside these five reads 0.
        try{ KIND_ORDINALS[ExpressionNode.Kind.Unary.ordinal()]=1;}
        catch(NoSuchFieldError e){}
        try{ KIND_ORDINALS[ExpressionNode.Kind.Name.ordinal()]=2;}
        catch(NoSuchFieldError e){}
        try{ KIND_ORDINALS[ExpressionNode.Kind.Function.ordinal()]=3;}
        catch(NoSuchFieldError e){}
        try{ KIND_ORDINALS[ExpressionNode.Kind.Constant.ordinal()]=4;}
        catch(NoSuchFieldError e){}
        try{ KIND_ORDINALS[ExpressionNode.Kind.Group.ordinal()]=5;}
        catch(NoSuchFieldError e){}
        // The Function labels start at 1 with Empty and rise by one in listing order up to Custom
        // at 74.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Empty.ordinal()]=1;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Not.ordinal()]=2;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Exists.ordinal()]=3;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.SubsetOf.ordinal()]=4;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.SupersetOf.ordinal()]=5;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.IsDistinct.ordinal()]=6;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Distinct.ordinal()]=7;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Count.ordinal()]=8;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Where.ordinal()]=9;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Select.ordinal()]=10;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.All.ordinal()]=11;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Repeat.ordinal()]=12;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Aggregate.ordinal()]=13;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Item.ordinal()]=14;}
        catch(NoSuchFieldError e){}
        // Function.As takes 15 here, while Operation.As took 25. The two enums are different
        // classes, so their constants never index each other's table.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.As.ordinal()]=15;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.OfType.ordinal()]=16;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Type.ordinal()]=17;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Is.ordinal()]=18;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Single.ordinal()]=19;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.First.ordinal()]=20;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Last.ordinal()]=21;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Tail.ordinal()]=22;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Skip.ordinal()]=23;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Take.ordinal()]=24;}
        catch(NoSuchFieldError e){}
        // Function.Union takes 25, while Operation.Union took 12. The matching name does not tie
        // the two labels together.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Union.ordinal()]=25;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Combine.ordinal()]=26;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Intersect.ordinal()]=27;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Exclude.ordinal()]=28;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Iif.ordinal()]=29;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Lower.ordinal()]=30;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Upper.ordinal()]=31;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToChars.ordinal()]=32;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.IndexOf.ordinal()]=33;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Substring.ordinal()]=34;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.StartsWith.ordinal()]=35;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.EndsWith.ordinal()]=36;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Matches.ordinal()]=37;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ReplaceMatches.ordinal()]=38;}
        catch(NoSuchFieldError e){}
        // Function.Contains takes 39, while Operation.Contains took 15. A switch must read the
        // table for the enum it is switching on, or the labels will not line up.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Contains.ordinal()]=39;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Replace.ordinal()]=40;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Length.ordinal()]=41;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Children.ordinal()]=42;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Descendants.ordinal()]=43;}
        catch(NoSuchFieldError e){}
        // Function.MemberOf takes 44, separate from Operation.MemberOf at 14.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.MemberOf.ordinal()]=44;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Trace.ordinal()]=45;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Check.ordinal()]=46;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Today.ordinal()]=47;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Now.ordinal()]=48;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Resolve.ordinal()]=49;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Extension.ordinal()]=50;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.AllFalse.ordinal()]=51;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.AnyFalse.ordinal()]=52;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.AllTrue.ordinal()]=53;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.AnyTrue.ordinal()]=54;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.HasValue.ordinal()]=55;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Alias.ordinal()]=56;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.AliasAs.ordinal()]=57;}
        catch(NoSuchFieldError e){}
        // HtmlChecks takes 58. A missing field here would be caught and leave only this slot at 0,
        // and the ToInteger assignment below would still run.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.HtmlChecks.ordinal()]=58;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToInteger.ordinal()]=59;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToDecimal.ordinal()]=60;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToString.ordinal()]=61;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToQuantity.ordinal()]=62;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToBoolean.ordinal()]=63;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToDateTime.ordinal()]=64;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ToTime.ordinal()]=65;}
        catch(NoSuchFieldError e){}
        // The ConvertsTo group runs from 66 to 72, directly after the To group at 59 to 65, and
        // keeps the same order: integer, decimal, string, quantity, boolean, date-time, time.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToInteger.ordinal()]=66;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToDecimal.ordinal()]=67;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToString.ordinal()]=68;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToQuantity.ordinal()]=69;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToBoolean.ordinal()]=70;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToDateTime.ordinal()]=71;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConvertsToTime.ordinal()]=72;}
        catch(NoSuchFieldError e){}
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.ConformsTo.ordinal()]=73;}
        catch(NoSuchFieldError e){}
        // Custom takes the last label, 74, so the highest Function label equals the number of
        // Function constants assigned here. The JVM runs this static block once, before code
        // outside the class can read any of the four tables.
        try{ FUNCTION_ORDINALS[ExpressionNode.Function.Custom.ordinal()]=74;}
        catch(NoSuchFieldError e){}
    }
}
