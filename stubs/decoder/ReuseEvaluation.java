// Stand-in for the decoder's reuse evaluation.
package decoder;

public record ReuseEvaluation(String decoderName) {
}
