package app.device

/** The module that provides the XML pull parser (AppModule.getXmlParser). */
class ParserConfig
