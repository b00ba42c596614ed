package u6;

/**
 * The SDK's holder of a pending action, as MapLookupAction keeps one (the tree hands it none); no
 * file calls a member of it.
 */
public class e_2 {
}
