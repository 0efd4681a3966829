/*
 * Reports which mod loader this build targets; the answer is a fixed string, always "fabric".
 */
package architectury_inject_tensura_better_subs_common_c2477061c9884123bf5fa4b2314985ff_4a6f55d1313acb2b95c0cb47769a20745c8a7d22bc969f1bc3cd316f48541fbdtensura_better_subscommon103devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }

}
