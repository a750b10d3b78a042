/*
 * Holds one immutable set of LLM inference settings: a model path, token limit, top-k, temperature
 * and random seed, plus an optional LoRA path and optional result and error listeners. The nested
 * Builder gathers values in nullable fields, and autoBuild checks that the five required ones were
 * set before handing everything to the private constructor. The three optional settings default to
 * Optional.empty() when their setters are never called. Equality and hashing cover every property,
 * so options built from the same values compare equal and hash alike.
 */
package com.google.mediapipe.tasks.genai.llminference;

import com.google.mediapipe.tasks.core.ErrorListener;
import com.google.mediapipe.tasks.core.OutputHandler.ProgressListener;

import java.util.Optional;

final class AutoValue_LlmInference_LlmInferenceOptions extends LlmInference.LlmInferenceOptions {
  private final String modelPath;

  private final int maxTokens;

  private final int topK;

  private final float temperature;

  private final int randomSeed;

  private final Optional<String> loraPath;

  private final Optional<ProgressListener<String>> resultListener;

  private final Optional<ErrorListener> errorListener;

  /**
   * Private, so instances come only from Builder.autoBuild, which has already rejected a missing
   * required value.
   */
  private AutoValue_LlmInference_LlmInferenceOptions(
      String modelPath,
      int maxTokens,
      int topK,
      float temperature,
      int randomSeed,
      Optional<String> loraPath,
      Optional<ProgressListener<String>> resultListener,
      Optional<ErrorListener> errorListener) {
    this.modelPath = modelPath;
    this.maxTokens = maxTokens;
    this.topK = topK;
    this.temperature = temperature;
    this.randomSeed = randomSeed;
    this.loraPath = loraPath;
    this.resultListener = resultListener;
    this.errorListener = errorListener;
  }

  @Override
  public String modelPath() {
    return modelPath;
  }

  @Override
  public int maxTokens() {
    return maxTokens;
  }

  @Override
  public int topK() {
    return topK;
  }

  @Override
  public float temperature() {
    return temperature;
  }

  @Override
  public int randomSeed() {
    return randomSeed;
  }

  @Override
  public Optional<String> loraPath() {
    return loraPath;
  }

  @Override
  public Optional<ProgressListener<String>> resultListener() {
    return resultListener;
  }

  @Override
  public Optional<ErrorListener> errorListener() {
    return errorListener;
  }

  @Override
  public String toString() {
    return "LlmInferenceOptions{"
        + "modelPath=" + modelPath + ", "
        + "maxTokens=" + maxTokens + ", "
        + "topK=" + topK + ", "
        + "temperature=" + temperature + ", "
        + "randomSeed=" + randomSeed + ", "
        + "loraPath=" + loraPath + ", "
        + "resultListener=" + resultListener + ", "
        + "errorListener=" + errorListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LlmInference.LlmInferenceOptions) {
      LlmInference.LlmInferenceOptions that = (LlmInference.LlmInferenceOptions) o;
      // Any LlmInferenceOptions implementation can compare equal, because the other side is read
      // through its accessors. Temperature is compared by its bit pattern, so NaN equals NaN while
      // 0.0f and -0.0f differ, matching hashCode.
      return this.modelPath.equals(that.modelPath())
          && this.maxTokens == that.maxTokens()
          && this.topK == that.topK()
          && Float.floatToIntBits(this.temperature) == Float.floatToIntBits(that.temperature())
          && this.randomSeed == that.randomSeed()
          && this.loraPath.equals(that.loraPath())
          && this.resultListener.equals(that.resultListener())
          && this.errorListener.equals(that.errorListener());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next property's hash, so
    // field order matters. Overflow simply wraps. For example, 1 * 1000003 gives 1000003 before
    // modelPath's hash is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= modelPath.hashCode();
    h$ *= 1000003;
    h$ ^= maxTokens;
    h$ *= 1000003;
    h$ ^= topK;
    h$ *= 1000003;
    // Uses the same bit pattern as equals, so objects that are equal always produce the same hash.
    h$ ^= Float.floatToIntBits(temperature);
    h$ *= 1000003;
    h$ ^= randomSeed;
    h$ *= 1000003;
    h$ ^= loraPath.hashCode();
    h$ *= 1000003;
    h$ ^= resultListener.hashCode();
    h$ *= 1000003;
    h$ ^= errorListener.hashCode();
    return h$;
  }

  public static final class Builder extends LlmInference.LlmInferenceOptions.Builder {
    private String modelPath;
    /**
     * Boxed types let null mean "never set", which is how autoBuild tells a missing value apart
     * from a real 0 or 0.0f.
     */
    private Integer maxTokens;
    private Integer topK;
    private Float temperature;
    private Integer randomSeed;
    private Optional<String> loraPath = Optional.empty();
    private Optional<ProgressListener<String>> resultListener = Optional.empty();
    private Optional<ErrorListener> errorListener = Optional.empty();
    @Override
    public LlmInference.LlmInferenceOptions.Builder setModelPath(String modelPath) {
      // A null model path is rejected here rather than left for autoBuild to report as missing.
      if (modelPath == null) {
        throw new NullPointerException("Null modelPath");
      }
      this.modelPath = modelPath;
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setMaxTokens(int maxTokens) {
      this.maxTokens = maxTokens;
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setTopK(int topK) {
      this.topK = topK;
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setTemperature(float temperature) {
      this.temperature = temperature;
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setRandomSeed(int randomSeed) {
      this.randomSeed = randomSeed;
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setLoraPath(String loraPath) {
      // Optional.of throws NullPointerException on null, so passing null fails. To leave the LoRA
      // path unset, skip this call and keep the empty default; the listener setters below work the
      // same way.
      this.loraPath = Optional.of(loraPath);
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setResultListener(ProgressListener<String> resultListener) {
      this.resultListener = Optional.of(resultListener);
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions.Builder setErrorListener(ErrorListener errorListener) {
      this.errorListener = Optional.of(errorListener);
      return this;
    }
    @Override
    public LlmInference.LlmInferenceOptions autoBuild() {
      // Collects the name of each unset required property, each with a leading space. For example,
      // if topK and randomSeed are unset, the exception reads "Missing required properties: topK
      // randomSeed".
      String missing = "";
      if (this.modelPath == null) {
        missing += " modelPath";
      }
      if (this.maxTokens == null) {
        missing += " maxTokens";
      }
      if (this.topK == null) {
        missing += " topK";
      }
      if (this.temperature == null) {
        missing += " temperature";
      }
      if (this.randomSeed == null) {
        missing += " randomSeed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer and Float fields are unboxed here, which cannot hit null because the checks
      // above threw for any missing value.
      return new AutoValue_LlmInference_LlmInferenceOptions(
          this.modelPath,
          this.maxTokens,
          this.topK,
          this.temperature,
          this.randomSeed,
          this.loraPath,
          this.resultListener,
          this.errorListener);
    }
  }

}
