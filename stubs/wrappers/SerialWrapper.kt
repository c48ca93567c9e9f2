// Stand-in for the wrapper kind 4 of FactoryLambda builds around its options (SerialHolder).
package wrappers

class SerialWrapper(val options: SerialHolder)

class SerialHolder
