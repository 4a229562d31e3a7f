<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- Turns the XML description of a class written by ter.XML.SaveFileXML
     into text : each section under its title. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="text"/>

<xsl:template match="/document">
  <xsl:for-each select="*">
    <xsl:text>==== </xsl:text>
    <xsl:value-of select="name()"/>
    <xsl:text> ====</xsl:text>
    <xsl:value-of select="."/>
    <xsl:text>&#10;</xsl:text>
  </xsl:for-each>
</xsl:template>

</xsl:stylesheet>
