// Blank placeholders for the program's hidden strings: their decoded texts are not part of this source,
// so every entry here is empty and none is ever decoded.
package app.bank.route;

/**
 * Compile-time String constants; being constant is what lets decodedString47 serve as the
 * ConfigGroup annotation value.
 */
public class StringDecryptor
{
    /**
     * decodedString0 through decodedString16 label the BankWidgetsBase steps in the order its
     * constructor builds them.
     */
    public static final String decodedString0 = "";
    public static final String decodedString1 = "";
    public static final String decodedString2 = "";
    public static final String decodedString3 = "";
    public static final String decodedString4 = "";
    public static final String decodedString5 = "";
    public static final String decodedString6 = "";
    public static final String decodedString7 = "";
    public static final String decodedString8 = "";
    public static final String decodedString9 = "";
    public static final String decodedString10 = "";
    public static final String decodedString11 = "";
    public static final String decodedString12 = "";
    public static final String decodedString13 = "";
    public static final String decodedString14 = "";
    public static final String decodedString15 = "";
    public static final String decodedString16 = "";
    /**
     * decodedString17 to decodedString20 label ore withdrawals: 17 iron, 18 mithril
     * (MithrilBarTask and RuneBarTask), 19 adamantite (AdamantiteBarTask and HybridBarTask), 20
     * runite (IronOreTask and RuneOreTask).
     */
    public static final String decodedString17 = "";
    public static final String decodedString18 = "";
    public static final String decodedString19 = "";
    public static final String decodedString20 = "";
    public static final String decodedString24 = "";
    /**
     * decodedString25, 26 and 28 to 32 are the task names of the routes, shown as the instruction
     * overlay title.
     */
    public static final String decodedString25 = "";
    public static final String decodedString26 = "";
    public static final String decodedString27 = "";
    public static final String decodedString28 = "";
    public static final String decodedString29 = "";
    public static final String decodedString30 = "";
    public static final String decodedString31 = "";
    public static final String decodedString32 = "";
    public static final String decodedString33 = "";
    public static final String decodedString34 = "";
    public static final String decodedString35 = "";
    public static final String decodedString36 = "";
    public static final String decodedString37 = "";
    public static final String decodedString38 = "";
    public static final String decodedString39 = "";
    public static final String decodedString40 = "";
    public static final String decodedString41 = "";
    public static final String decodedString42 = "";
    public static final String decodedString43 = "";
    public static final String decodedString44 = "";
    public static final String decodedString45 = "";
    public static final String decodedString46 = "";
    public static final String decodedString47 = "";
    public static final String decodedString48 = "";
    /**
     * decodedString49 to decodedString51 label the instruction overlay rows for the current step,
     * bar count and expected XP.
     */
    public static final String decodedString49 = "";
    public static final String decodedString50 = "";
    public static final String decodedString51 = "";
}
