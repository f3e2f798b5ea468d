package j$.util.stream;

import j$.util.function.BiConsumer;
import j$.util.function.BinaryOperator;
import j$.util.function.Function;
import j$.util.function.Supplier;

import java.util.Set;

/**
 * Holds the five collector parts exactly as given; each getter returns the stored reference.
 */
final class Collectors$CollectorImpl implements Collector {
    private final Supplier supplier;
    private final BiConsumer accumulator;
    private final BinaryOperator combiner;
    private final Function finisher;
    private final Set characteristics;

    Collectors$CollectorImpl(Supplier supplier, BiConsumer accumulator, BinaryOperator combiner, Function finisher, Set characteristics) {
        this.supplier = supplier;
        this.accumulator = accumulator;
        this.combiner = combiner;
        this.finisher = finisher;
        this.characteristics = characteristics;
    }

    /**
     * This form supplies the finisher itself and is used with CH_ID by toCollection and toList.
     */
    Collectors$CollectorImpl(Supplier supplier, SliceOps$2$$ExternalSyntheticLambda0 accumulator, Nodes$$ExternalSyntheticLambda0 combiner, Set characteristics) {
        this(supplier, accumulator, combiner, new Nodes$$ExternalSyntheticLambda0(2), characteristics);
    }

    @Override // j$.util.stream.Collector
    public final BiConsumer accumulator() {
        return this.accumulator;
    }

    @Override // j$.util.stream.Collector
    public final Set characteristics() {
        return this.characteristics;
    }

    @Override // j$.util.stream.Collector
    public final BinaryOperator combiner() {
        return this.combiner;
    }

    @Override // j$.util.stream.Collector
    public final Function finisher() {
        return this.finisher;
    }

    @Override // j$.util.stream.Collector
    public final Supplier supplier() {
        return this.supplier;
    }
}
