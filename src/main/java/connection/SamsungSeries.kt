package connection

/**
 * The series letter of a Samsung TV model name. The A to F series use the legacy TCP remote, the
 * others the websocket one.
 */
enum class SamsungSeries {
    A_SERIES,
    B_SERIES,
    C_SERIES,
    D_SERIES,
    E_SERIES,
    F_SERIES,
    H_SERIES,
    J_SERIES,
    K_SERIES,
    M_SERIES,
    Q_SERIES,
    N_SERIES,
    T_SERIES,
    UNKNOWN_SERIES,
}
